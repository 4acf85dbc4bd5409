/*
 * Shows one dynamic's comments as a paged list. Each row can expand its replies page by page, play
 * a voice clip or open a picture, and a long press offers copy, or copy and delete. Pull refresh,
 * adapter load-more and the @Subscribe handlers call getData, which asks DynamicFollowModelView
 * for a page; the model view's comment LiveData then calls setData, which replaces or appends
 * rows. Reply pages arrive through a second LiveData and are merged into the row whose id equals
 * commentId, so commentId and the two mode flags must be set before each getCommentOnCommentData
 * call. mCurrentPageList stays index-aligned with the adapter rows, and mPosition tracks the row
 * marked as playing.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.LocalUserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentDynamicCommentBinding;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvvm.adapter.DynamicCommentAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.CommentNodeBean;
import com.melvifen.by.mvvm.bean.HomeDynamicCommentBean;
import com.melvifen.by.mvvm.event.DynamicCommentEvent;
import com.melvifen.by.mvvm.event.DynamicCommentToCommentEvent;
import com.melvifen.by.mvvm.event.HomeCommentRefreshEvent;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.pop.PopCopy;
import com.melvifen.by.pop.PopCopyAndDel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DynamicCommentListFragment extends MyBaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * dynamicId is 0 unless arguments supply it. commentId names the parent comment whose reply
     * response is expected next; the reply observer matches rows by it, not by the request's own
     * argument.
     */
    private int dynamicId, commentId;
    private FragmentDynamicCommentBinding binding;
    /**
     * mCurrentPage is the next comment page to request: setData increments it on every response
     * and each refresh path resets it to 1. mPageSize is used for both comment and reply pages.
     */
    private int mCurrentPage = 1, mPageSize = 10;
    private DynamicFollowModelView mModelView;
    /**
     * Read by the comment observer when the response arrives, so it must be set before getData to
     * choose replace or append.
     */
    private boolean isRefresh = true;
    private DynamicCommentAdapter dynamicCommentAdapter;
    private View mLayoutEmpty;
    /**
     * Index of the row flagged as playing, or -1 for none; it stays 0 until the first refreshed
     * setData sets -1.
     */
    private int mPosition;
    private PopCopy mPopCopy;
    private PopCopyAndDel mPopCopyAndDel;
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    /**
     * Content of the last long-pressed row, copied when either popup reports action 0.
     */
    private String mContentCopyText;
    private ClipboardManager cmb;
    /**
     * Id of the last long-pressed comment the user may delete; -1 until one is pressed.
     */
    private int clickMyComment = -1;
    /**
     * Author uid of the dynamic; the local user matching it may delete any comment.
     */
    private String dynamicUid;
    /**
     * Next reply page for each row, at the same index as the adapter data; every add, clear and
     * remove on the rows is mirrored here.
     */
    private List<Integer> mCurrentPageList = new ArrayList<>();
    /**
     * Set by a reply event so the reply observer appends only the last item of the fetched page;
     * reset after one response.
     */
    private boolean isOnlyAddFinally = false;
    /**
     * Set by the adapter's onRefresh so the next reply response empties the row's shown replies
     * and updates only its count.
     */
    private boolean isDeleteComment = false;

    /**
     * dynamicId is kept in the arguments, so a fragment the system recreates lists the same
     * dynamic's comments.
     */
    public DynamicCommentListFragment(int dynamicId) {
        Bundle args = new Bundle();
        args.putInt("dynamicId", dynamicId);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; dynamicId is read back from the arguments in
     * onCreate.
     */
    public DynamicCommentListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the no-arg constructor and no arguments keeps dynamicId 0.
        if (getArguments() != null) {
            dynamicId = getArguments().getInt("dynamicId");
        }
    }



    /**
     * May run before or after initViews: the stored uid is handed to the adapter there, and an
     * existing adapter is updated and fully redrawn here.
     */
    public void setDynamicUid(String uid) {
        this.dynamicUid = uid;
        if (dynamicCommentAdapter != null) {
            dynamicCommentAdapter.setDynamicUid(uid);
            dynamicCommentAdapter.notifyDataSetChanged();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initViews, which uses binding.refresh and
        // binding.recycler.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_comment, container, false);
        initViews();
        return binding.getRoot();
    }

    @Subscribe
    public void homeCommentRefreshEvent(HomeCommentRefreshEvent homeCommentRefreshEvent) {
        // Reloads from the first page, replacing all rows.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    /**
     * Builds popups, adapter and listeners, then observes both model view LiveData with the view
     * lifecycle owner; mModelView is created before autoRefresh because getData calls it.
     */
    @Override
    public void initViews() {
        super.initViews();
        cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mPopCopy = new PopCopy(getActivity());
        mPopCopyAndDel = new PopCopyAndDel(getActivity());
        mLayoutEmpty = XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.layout_empty_view, null, false);
        dynamicCommentAdapter = new DynamicCommentAdapter(R.layout.item_dynamic_comment, new ArrayList<>(), getActivity());
        dynamicCommentAdapter.setDynamicUid(dynamicUid);
        dynamicCommentAdapter.setOnLoadMoreListener(this);
        dynamicCommentAdapter.setOnLongClick(new DynamicCommentAdapter.onLongClick() {
            @Override
            public void onLongClick(int pos, View view) {
                mContentCopyText = dynamicCommentAdapter.getData().get(pos).getContent();
                // The delete popup appears when the local user wrote the comment or owns the
                // dynamic; otherwise only copy is offered.
                if (mLocalUserUtils.getUid().equals(dynamicCommentAdapter.getData().get(pos).getUid()) || mLocalUserUtils.getUid().equals(dynamicUid)) {
                    clickMyComment = dynamicCommentAdapter.getData().get(pos).getId();
                    mPopCopyAndDel.show(view);
                } else {
                    mPopCopy.show(view);
                }
            }

            @Override
            public void onRefresh(int pos) {
                // pos is compared with comment ids, not row indexes; the matching row's reply page
                // restarts at 1 and its replies are refetched in delete mode.
                isDeleteComment = true;
                for (int i = 0; i < dynamicCommentAdapter.getData().size(); i++) {
                    if (dynamicCommentAdapter.getData().get(i).getId() == pos) {
                        mCurrentPageList.set(i, 1);
                        commentId = pos;
                        getCommentOnCommentData(pos, 1);
                        break;
                    }
                }

            }
        });

        mPopCopy.getAction().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 0) {
                cmb.setText(mContentCopyText);
                ToastUtil.toastLongMessage("复制成功");
            }
        });
        // Action 0 copies; action 1 deletes the comment recorded by the last long press that
        // offered deletion.
        mPopCopyAndDel.getAction().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 0) {
                cmb.setText(mContentCopyText);
                ToastUtil.toastLongMessage("复制成功");
            } else if (integer == 1) {
                Map<String, Object> params = new HashMap<>();
                params.put("dynamicCommentId", clickMyComment);
                // The request is sent and the row is removed locally at once, without waiting for
                // the result.
                mModelView.deleteDynamicComment(params);
                for (int i = 0; i < dynamicCommentAdapter.getData().size(); i++) {
                    if (dynamicCommentAdapter.getData().get(i).getId() == clickMyComment) {
                        dynamicCommentAdapter.remove(i);
                        // Removes the same index so mCurrentPageList stays aligned with the rows.
                        mCurrentPageList.remove(i);
                        // The played row's index follows the removal: none if it was this row,
                        // one less if it was below it.
                        mPosition = mPosition == i ? -1 : mPosition > i ? mPosition - 1 : mPosition;
                        return;
                    }
                }
            }
        });
        dynamicCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the listener receives a raw adapter.
                HomeDynamicCommentBean.PageBean.ListBean commentBean = (HomeDynamicCommentBean.PageBean.ListBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.ll_open:
                        commentId = commentBean.getId();
                        // Requests the row's stored page, then stores the next one: the first tap
                        // fetches page 1 and stores 2, the second fetches 2 and stores 3.
                        getCommentOnCommentData(commentId, mCurrentPageList.get(position));
                        mCurrentPageList.set(position, mCurrentPageList.get(position) + 1);
                        break;
                    case R.id.ll_close:
                        // Hides the shown replies and restarts paging at 1; the reply count is
                        // left as it was.
                        dynamicCommentAdapter.getData().get(position).setNodes(new ArrayList<>());
                        mCurrentPageList.set(position, 1);
                        dynamicCommentAdapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_play_voice:
                        // Only one row is flagged as playing: the previous row is cleared before
                        // the tapped one is set.
                        if (mPosition != -1) {
                            ((HomeDynamicCommentBean.PageBean.ListBean) adapter.getData().get(mPosition)).setPlaying(false);
                            adapter.notifyItemChanged(mPosition);
                        }
                        mPosition = position;
                        ((HomeDynamicCommentBean.PageBean.ListBean) adapter.getData().get(position)).setPlaying(true);
                        adapter.notifyItemChanged(position);
                        MediaHelper.playSound(commentBean.getUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // mPosition, not position: rows may have been removed or replaced
                                // while the clip played.
                                if (mPosition != -1) {
                                    ((HomeDynamicCommentBean.PageBean.ListBean) adapter.getData().get(mPosition)).setPlaying(false);
                                    adapter.notifyItemChanged(mPosition);
                                }
                            }
                        });
                        break;
                    case R.id.content_pic_riv:
                        // The single picture is passed as a one-item list opened at index 0.
                        List<String> msgInfos = new ArrayList<>();
                        msgInfos.add(commentBean.getUrl());
                        PictureActivity.start(getActivity(), msgInfos, 0);
                        break;
                }
            }
        });
        // Built from the Application object.
        mModelView = new DynamicFollowModelView(getActivity().getApplication());
        mModelView.getHomeDynamicCommentBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<HomeDynamicCommentBean>() {
            @Override
            public void onChanged(HomeDynamicCommentBean homeDynamicCommentBean) {
                // isRefresh is read now, at delivery, so the flag set by the last request path
                // decides replace or append.
                setData(isRefresh, homeDynamicCommentBean.getPage().getList());
            }
        });

        mModelView.getCommentNodeBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CommentNodeBean>() {
            @Override
            public void onChanged(CommentNodeBean commentNodeBean) {
                for (int i = 0; i < dynamicCommentAdapter.getData().size(); i++) {
                    // The response is applied to the row whose id equals the field commentId,
                    // which is the last value set by an open tap, a refresh or a reply event.
                    if (dynamicCommentAdapter.getData().get(i).getId() != commentId) {
                        continue;
                    }
                    List<HomeDynamicCommentBean.PageBean.Node> nodes = new ArrayList<>();
                    // Normally the row keeps its shown replies and the new page is appended; in
                    // delete mode it starts empty and nothing is appended.
                    if (!isDeleteComment) {
                        nodes.addAll(dynamicCommentAdapter.getData().get(i).getNodes());
                    }

                    if (!isDeleteComment) {
                        for (int j = 0; j < commentNodeBean.getPage().getList().size(); j++) {
                            // In only-last mode every item but the last is skipped: with 10 items,
                            // j = 0 to 8 are passed over and only j = 9 is considered.
                            if (isOnlyAddFinally && j != (commentNodeBean.getPage().getList().size() - 1)) {
                                continue;
                            }
                            HomeDynamicCommentBean.PageBean.Node node = new HomeDynamicCommentBean.PageBean.Node();
                            CommentNodeBean.PageBean.ListBean listBean = commentNodeBean.getPage().getList().get(j);
                            // When only the newest reply is appended, skip it if it is already the last node shown
                            if (!isOnlyAddFinally || !dynamicCommentAdapter.getData().get(i).getNodes().isEmpty() && dynamicCommentAdapter.getData().get(i).getNodes().get(dynamicCommentAdapter.getData().get(i).getNodes().size() - 1).getId() != listBean.getId()) {
                                // In only-last mode a row with no shown replies gets nothing
                                // appended, yet its count is still updated below.
                                node.setId(listBean.getId());
                                node.setContent(listBean.getContent());
                                node.setCreateTime(listBean.getCreateTime());
                                node.setDynamicId(listBean.getDynamicId());
                                node.setUid(listBean.getUid());
                                node.setLastId(listBean.getLastId());
                                node.setNickname(listBean.getNickname());
                                node.setHeadPortrait(listBean.getHeadPortrait());
                                node.setGender(listBean.getGender());
                                node.setLastNickname(listBean.getLastNickname());
                                node.setLastUid(listBean.getLastUid());
                                node.setType(listBean.getType());
                                node.setUrl(listBean.getUrl());
                                node.setAudioTime(listBean.getAudioTime());
                                node.setPlaying(listBean.isPlaying());
                                node.setIsDynamicAuthor(listBean.isDynamicAuthor());
                                nodes.add(node);
                            }

                        }
                    }
                    // The row's count always takes the server total, whichever mode applied.
                    dynamicCommentAdapter.getData().get(i).setNodesCount(commentNodeBean.getPage().getTotalCount());
                    dynamicCommentAdapter.getData().get(i).setNodes(nodes);

                    dynamicCommentAdapter.notifyItemChanged(i);
                    // Both flags reset after a single matching row, so later responses use plain
                    // append.
                    isOnlyAddFinally = false;
                    isDeleteComment = false;
                    break;
                }
            }
        });


        binding.refresh.setOnRefreshListener(this);
        // The layout's own pull and load-more are disabled; paging runs through the adapter's
        // load-more listener.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setEnableRefresh(false);
        binding.refresh.autoRefresh();
        binding.recycler.setAdapter(dynamicCommentAdapter);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("currentPage", mCurrentPage);
        params.put("pageSize", mPageSize);
        // No response is handled here; it comes back through the comment LiveData observed in
        // initViews.
        mModelView.getDynamicCommentList(params);
    }

    private void setData(boolean isRefresh, List<HomeDynamicCommentBean.PageBean.ListBean> list) {
        // Counts every response, including empty ones: after a refresh page 1 returns and
        // load-more then asks for page 2.
        mCurrentPage++;
        // A null list counts as 0 rows and adds nothing.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces all rows, so per-row pages and the playing index are reset.
            mCurrentPageList.clear();
            mPosition = -1;
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Every new row starts with no shown replies and reply page 1.
                list.get(i).setNodes(new ArrayList<>());
                mCurrentPageList.add(1);
            }
        }
        if (isRefresh) {
            dynamicCommentAdapter.setNewData(list);
            dynamicCommentAdapter.setEnableLoadMore(true);
            // The empty view is shown when the refreshed list has no rows.
            dynamicCommentAdapter.setEmptyView(mLayoutEmpty);
        } else {
            if (size > 0) {
                dynamicCommentAdapter.addData(list);
            }
        }

        // A short page ends paging: 7 rows with page size 10 calls loadMoreEnd, while exactly 10
        // keeps load-more open and the next request may return 0 rows and then end.
        if (size < mPageSize) {
            dynamicCommentAdapter.loadMoreEnd();
        } else {
            dynamicCommentAdapter.loadMoreComplete();
        }
        // Both layout indicators are finished whichever path ran.
        binding.refresh.finishLoadMore();
        binding.refresh.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 so setData replaces the rows.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // mCurrentPage was already advanced by the last setData, so the next page is requested.
        isRefresh = false;
        getData();
    }

    @Subscribe
    public void dynamic(DynamicCommentEvent dynamicCommentEvent) {
        // Reloads from the first page, replacing all rows.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }


    @Subscribe
    public void dynamic(DynamicCommentToCommentEvent dynamicCommentToCommentEvent) {
        // The event can arrive before initViews has built the adapter.
        if (dynamicCommentAdapter == null) {
            return;
        }
        for (int i = 0; i < dynamicCommentAdapter.getData().size(); i++) {
            // The new reply's lastId is the parent row's comment id.
            if (dynamicCommentAdapter.getData().get(i).getId() == dynamicCommentToCommentEvent.getLastId()) {
                int count = dynamicCommentAdapter.getData().get(i).getNodesCount();
                // Only when every reply is already shown is the newest one fetched; otherwise just
                // the count grows, so the row can show one more reply to load.
                if (dynamicCommentAdapter.getData().get(i).getNodesCount() == dynamicCommentAdapter.getData().get(i).getNodes().size()) {
                    isOnlyAddFinally = true;
                    // Captured now so the delayed request uses the page at event time: stored 3
                    // fetches page 2, stored 1 fetches page 1.
                    int index = mCurrentPageList.get(i);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Set inside the delayed task, just before the request, so the
                            // observer matches the right parent.
                            commentId = dynamicCommentToCommentEvent.getLastId();
                            getCommentOnCommentData(dynamicCommentToCommentEvent.getLastId(), index == 1 ? 1 : index - 1);
                        }
                    }, 500);
                }
                // Raises the count by one whether or not a fetch was scheduled; a fetch's response
                // later overwrites it with the server total.
                dynamicCommentAdapter.getData().get(i).setNodesCount(count + 1);
                break;
            }
        }
    }


    /**
     * The response is matched in the reply observer by the commentId field, which callers set
     * before calling.
     */
    private void getCommentOnCommentData(int commentId, int currentPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("currentPage", currentPage);
        params.put("pageSize", mPageSize);
        mModelView.getCommentListOfComments(params);
    }


}
