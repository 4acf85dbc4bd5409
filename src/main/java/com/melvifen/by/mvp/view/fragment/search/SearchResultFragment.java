/*
 * Shows global search results for the word given to newInstance, in three sections: live rooms,
 * users and chat rooms. initData sends one search through SearchPresenter, and reSearchResult
 * fills each section. Each section's adapter is created on its first non-empty result and only
 * refreshed after that. Tapping a chat room asks the presenter for access, and checkRoomAccess
 * either opens the room or shows a password dialog that checks the entry against mRoomLockInfo.
 * Follow toggles and the user-detail screen's result both end in setIsFans, which edits the tapped
 * user model held in mAnchorModel in place.
 */
package com.melvifen.by.mvp.view.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.GameLiveBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.SearchResultInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.AnchorChatRmAdapter;
import com.melvifen.by.mvp.adapter.AnchorListAdapter;
import com.melvifen.by.mvp.adapter.ChatRoomAdapter;
import com.melvifen.by.mvp.adapter.GameLiveListAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.SearchGlobalContract;
import com.melvifen.by.mvp.presenter.SearchPresenter;
import com.melvifen.by.mvp.view.activity.LiveAudienceActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.design.DividerGridItemDecoration;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.model.ConversationModel;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述 搜索结果碎片
 */
public class SearchResultFragment extends BaseFragment implements SearchGlobalContract.SearchGlobalView, AnchorListAdapter.AnchorClickListener, AnchorChatRmAdapter.ChatRoomClickListener, GameLiveListAdapter.GameLiveClickListener, ChangeAttentionContract.ChangeAttentionView {
    private LinearLayout llEmpty;
    private LinearLayout mLlLive;
    private RecyclerView mRvLive;
    private LinearLayout mLlAnchor;
    private RecyclerView mRvAnchor;
    private LinearLayout mLlChatRoom;
    private RecyclerView mRvChatRoom;
    private ShapeView viewLine;

    private GameLiveListAdapter mGameLiveListAdapter;
    private AnchorListAdapter mAnchorListAdapter;
    private AnchorChatRmAdapter anchorChatRmAdapter;

    private SearchPresenter mSearchPresenter;

    /**
     * Chat room tapped last; startActivity opens this id once access is granted or the password
     * matches.
     */
    private int roomId;
    private String mAnchorId;
    /**
     * User row tapped or toggled last; setIsFans changes this object directly, so the adapter
     * shows the change after notifyDataSetChanged without rebinding data.
     */
    private SearchResultInfo.DataBean.UserListBean mAnchorModel;
    private ConversationModel mConversationModel;

    /**
     * Request kinds for http(); REQUEST_USER_DETAIL is a separate activity request code, so
     * sharing the value 1 with SEARCH_WORD does not matter.
     */
    private final int SEARCH_WORD = 1;
    private final int ADD_ATTENTION = 2;
    private final int CANCEL_ATTENTION = 3;
    private final int REQUEST_USER_DETAIL = 1;

    private ChatRoomAdapter mChatRoomListAdapter;

    /**
     * The search word travels in the arguments under "word", and http(SEARCH_WORD) reads it back,
     * so the fragment must be created through this factory.
     */
    public static SearchResultFragment newInstance(String word) {
        Bundle args = new Bundle();
        args.putString("word", word);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        llEmpty = bindViewById(R.id.ll_empty);
        mLlLive = bindViewById(R.id.search_ll_live);
        mRvLive = bindViewById(R.id.live_rv);
        mLlAnchor = bindViewById(R.id.search_ll_anchor);
        mRvAnchor = bindViewById(R.id.anchor_rv);
        mLlChatRoom = bindViewById(R.id.search_ll_chat_room);
        mRvChatRoom = bindViewById(R.id.chat_room_rv);
        viewLine = bindViewById(R.id.view_line);
        mConversationModel = new ConversationModel();
        // The dialog is built once here. Its listener reads mRoomLockInfo, which checkRoomAccess
        // sets just before showing the dialog, so the password is checked against the room that
        // was just tapped.
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String psw) {
                if (mRoomLockInfo.getPassword().equals(psw)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loading is one search request; its answer arrives in reSearchResult.
        http(SEARCH_WORD);
    }

    /**
     * The presenter is created on the first call, whatever its type, and registered for both
     * search and follow callbacks, so every later reply reaches this fragment. Each call builds a
     * new parameter map, and a type outside the three cases sends nothing.
     */
    private void http(int type) {
        if (mSearchPresenter == null) {
            mSearchPresenter = new SearchPresenter();
            mSearchPresenter.setSearchGlobalView(this);
            mSearchPresenter.setChangeAttentionView(this);
        }
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case SEARCH_WORD:
                map.put("content", getArguments().getString("word"));
                map.put("currentPage", mCurrentPage);
                map.put("pageSize", mPageSize);
                mSearchPresenter.getSearchResult(map);
                break;
            case ADD_ATTENTION:
                map.put("followUserId", mAnchorId);
                mSearchPresenter.addAttention(map);
                break;
            case CANCEL_ATTENTION:
                map.put("followUserId", mAnchorId);
                mSearchPresenter.cancelAttention(map);
                break;
        }
    }

    /**
     * The presenter answers through checkRoomAccess.
     */
    private void checkRoomLock(int id) {
        mSearchPresenter.checkRoomAccess(id);
    }

    /**
     * A section only becomes visible here; a null or empty list leaves its visibility and any
     * earlier adapter data untouched. The copy into a List<GameLiveBean> is needed because the
     * adapter takes the base bean type.
     */
    private void bindLiveList(List<SearchResultInfo.DataBean.LiveRoomListBean> liveRoomList) {
        if (liveRoomList != null && !liveRoomList.isEmpty()) {
            mLlLive.setVisibility(View.VISIBLE);
            final List<GameLiveBean> list = new ArrayList<>(liveRoomList);
            // Only the first non-empty result sets up the adapter, divider and layout manager;
            // later results just swap the data, so the decoration is never added twice.
            if (mGameLiveListAdapter == null) {

                mGameLiveListAdapter = new GameLiveListAdapter(mContext, list);
                mGameLiveListAdapter.setGameLiveClickListener(this);

                mRvLive.setAdapter(mGameLiveListAdapter);
                DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(mContext, ContextCompat.getDrawable(BanyouApplication.getInstance(), R.drawable.shape_rv_decoration_fff));
                mRvLive.addItemDecoration(itemDecoration);
                // Two-column grid that does not scroll vertically by itself.
                mRvLive.setLayoutManager(new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

            } else {
                mGameLiveListAdapter.setNewData(list);
            }
        }
    }

    private void bindAnchorList(List<SearchResultInfo.DataBean.UserListBean> list) {
        if (list != null && !list.isEmpty()) {
            mLlAnchor.setVisibility(View.VISIBLE);
            if (mAnchorListAdapter == null) {

                mAnchorListAdapter = new AnchorListAdapter(mContext, list);
                mAnchorListAdapter.setAnchorClickListener(this);

                mRvAnchor.setAdapter(mAnchorListAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                // Users are shown as a single horizontal row.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRvAnchor.setLayoutManager(linearLayoutManager);

            } else {
                mAnchorListAdapter.setNewData(list);

            }
        }
    }

    private void bindChatRoom(List<SearchResultInfo.DataBean.ChatRoomListBean> chatRoomList) {
        if (chatRoomList != null && !chatRoomList.isEmpty()) {
            mLlChatRoom.setVisibility(View.VISIBLE);
            if (anchorChatRmAdapter == null) {

                anchorChatRmAdapter = new AnchorChatRmAdapter(getActivity(), chatRoomList);
                anchorChatRmAdapter.setChatRoomClickListener(this::onClickChatRoom);

                mRvChatRoom.setAdapter(anchorChatRmAdapter);
                DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(mContext, ContextCompat.getDrawable(BanyouApplication.getInstance(), R.drawable.shape_rv_decoration_fff));
                mRvChatRoom.addItemDecoration(itemDecoration);
                // Single-column grid with vertical scrolling turned off, like the live grid.
                mRvChatRoom.setLayoutManager(new GridLayoutManager(BanyouApplication.getInstance(), 1) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

            } else {
                anchorChatRmAdapter.setNewData(chatRoomList);

            }
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void reSearchResult(SearchResultInfo searchResultInfo) {
        SearchResultInfo.DataBean dataBean = searchResultInfo.getData();
        bindLiveList(dataBean.getLiveRoomList());
        bindAnchorList(dataBean.getUserList());

        bindChatRoom(dataBean.getChatRoomList());
        // The divider is hidden when either the chat room list or the user list is empty. For
        // example, 3 users and 0 chat rooms hide it, and 3 users with 2 chat rooms show it.
        boolean liveVisible = dataBean.getChatRoomList().isEmpty() || dataBean.getUserList().isEmpty();
        viewLine.setVisibility(liveVisible ? View.GONE : View.VISIBLE);

        // The empty view and "no results" toast appear only when all three lists are empty; the
        // live list is also counted as empty when it is null.
        if (dataBean.getChatRoomList().isEmpty() && (dataBean.getLiveRoomList() == null || dataBean.getLiveRoomList().isEmpty()) && dataBean.getUserList().isEmpty()) {
            ToastUtils.showToastShort("暂无搜索结果");
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickGameLive(int liveId, String liveName) {
        if (isLogin()) {
            LiveAudienceActivity.newStart(mContext, liveId, liveName);
        }
    }

    @Override
    public void onClickAnchor(String userId, SearchResultInfo.DataBean.UserListBean model) {
        mAnchorModel = model;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        mConversationModel.getVisitInfo(map, new MySubscriber<BaseData>() {
            @Override
            public void next(BaseData baseData) {
                if (baseData.getCode() == 10055) {
                    ToastUtils.showToastShort("用户已经被封禁");
                    map.clear();
                } else {
                    Intent intent = new Intent(mActivity, UserDetailsActivity.class);
                    intent.putExtra("uid", userId);
                    SearchResultFragment.this.startActivityForResult(intent, REQUEST_USER_DETAIL);
                    map.clear();
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    @Override
    public void onClickWatchAnchor(String followUserId, SearchResultInfo.DataBean.UserListBean model) {
        mAnchorId = followUserId;
        mAnchorModel = model;
        if (model.getIsFollow() == 0) {
            http(ADD_ATTENTION);
        } else {
            http(CANCEL_ATTENTION);
        }
    }

    @Override
    public void onClickChatRoom(int mRoomId) {
        roomId = mRoomId;
        if (isLogin()) {
            checkRoomLock(roomId);
        }
    }

    private void startActivity() {
        NewChatRoomGalleryActivity.newStart(mContext, roomId);
    }

    @Override
    public void addSuccess(FollowBean followBean) {
        if (mAnchorModel != null && mAnchorListAdapter != null) {
            ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
            setIsFans(1);
        }
    }

    @Override
    public void cancelSuccess(FollowBean followBean) {
        if (mAnchorModel != null && mAnchorListAdapter != null) {
            ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
            setIsFans(0);
        }
    }

    private DialogSetLockRoom dialogSetLockRoom;
    private RoomLockInfo mRoomLockInfo;

    @Override
    public void checkRoomAccess(RoomLockInfo roomLockInfo) {
        mRoomLockInfo = roomLockInfo;
        if (roomLockInfo.isAccess()) {
            startActivity();
        } else {
            dialogSetLockRoom.show(getChildFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==
                REQUEST_USER_DETAIL && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            setIsFans(data.getIntExtra("isFans", -1));
        }
    }

    /**
     * Only 0 and 1 are accepted. Example: a model with isFollow 0 and fansCount 10 given fansType
     * 1 becomes fansCount 11 and isFollow 1. Given the value it already has, the count stays the
     * same but the list still refreshes.
     */
    private void setIsFans(int fansType) {
        if (fansType == 0 || fansType == 1) {
            if (mAnchorModel != null && mAnchorListAdapter != null) {
                if (mAnchorModel.getIsFollow() != fansType) {
                    if (mAnchorModel.getIsFollow() == 1) {
                        mAnchorModel.setFansCount(mAnchorModel.getFansCount() - 1);
                    } else {
                        mAnchorModel.setFansCount(mAnchorModel.getFansCount() + 1);
                    }

                }
                mAnchorModel.setIsFollow(fansType);
                mAnchorListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog reference is released with the fragment.
        dialogSetLockRoom = null;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_result;
    }
}
