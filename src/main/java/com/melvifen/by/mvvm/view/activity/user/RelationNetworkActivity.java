/*
 * Shows a user's relation network: a horizontal carousel of relationship groups at the bottom and,
 * below it, a paged three-column grid of the members of whichever group is centered. The carousel
 * list is padded with childViewHalfCount null entries at each end so that the first and last real
 * groups can sit in the screen's center. scrollToCenter is the single path that moves an item to
 * the center, marks it selected, stores its relationshipId and reloads the grid from page 1.
 * Touch-driven scrolls set isTouch, and when the scroll goes idle the visible item closest to the
 * center is snapped into place. pageIndex is shared by both observers, by the refresh handlers and
 * by the delete event, so any reset to 1 makes the next response replace rather than append.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RelationShipBean;
import com.p.component_data.bean.RelationShipDetailBean;
import com.p.component_data.bean.RelationShipDetailListBeanInfo;
import com.p.component_data.bean.RelationShipListBeanInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityRelationBinding;
import com.melvifen.by.mvvm.adapter.RelationNetWorkDetailListAdapter;
import com.melvifen.by.mvvm.adapter.RelationNetWorkListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.event.DeleteRelationShipEvent;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.utils.CenterItemUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.widget.DensityUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RelationNetworkActivity extends MyBaseActivity {
    /**
     * Width of one carousel item in sp, converted to pixels to estimate how many items fit across
     * the screen.
     */
    private final static float CHILDVIEWSIZE = 90;//单个childview的大小
    private ActivityRelationBinding binding;
    private RelationNetWorkDetailListAdapter detailListAdapter;
    private List<RelationShipDetailBean> detailList = new ArrayList<>();
    private List<RelationShipBean> list = new ArrayList<>();
    private RelationNetworkModelView modelView;
    private RelationNetWorkListAdapter adapter;
    private String userId;
    private String headImg;
    private String nikeName;
    private LocalUserUtils localUserUtils;
    private int childViewHalfCount = 0;//BottomRecyclerView一屏幕时能显示多少个ChildView的一半
    /**
     * Next detail page to request; reset to 1 on refresh, on a new selection and on the delete
     * event, and read by both observers to decide whether to clear their lists.
     */
    private int pageIndex = 1;
    private boolean isTouch = false;//判断是手动还是自动滑动（屏幕中间位置）
    private List<CenterItemUtils.CenterViewItem> centerViewItems = new ArrayList<>();
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Half the screen width in pixels, the x position that the selected item's center is moved to.
     */
    private int centerToLiftDistance;
    /**
     * Id of the currently centered non-null group, passed with every detail request; null until
     * the first selection.
     */
    private String relationshipId;

    /**
     * The extra keys must match the reads in initViews, including the "nikeName" spelling.
     */
    public static void startActivity(Activity context, String userId, String headImg, String nickName, Integer requestCode) {
        Intent intent = new Intent(context, RelationNetworkActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("headImg", headImg);
        intent.putExtra("nikeName", nickName);
        if (requestCode == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        modelView = new RelationNetworkModelView(getApplication());
        userId = getIntent().getStringExtra("userId");
        headImg = getIntent().getStringExtra("headImg");
        nikeName = getIntent().getStringExtra("nikeName");
        binding = (ActivityRelationBinding) dataBinding;
        localUserUtils = new LocalUserUtils();
        // On the user's own network a fixed label replaces the nickname and the manage icon is
        // shown; for other users the icon is INVISIBLE, so it still keeps its layout space.
        binding.nickNameTv.setText(userId.equals(localUserUtils.getUid()) ? "我" : nikeName);
        PicUtils.showHeadPic(mContext, binding.headImgCiv, headImg, R.drawable.ic_default_play_with);
        binding.managerRelationNetworkIv.setVisibility(userId.equals(localUserUtils.getUid()) ? View.VISIBLE : View.INVISIBLE);
        binding.mCustomTitleBar.setCenterText("心网");
        binding.mCustomTitleBar.setRightText("连接心网");
        binding.mCustomTitleBar.setRightTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                BuyRelationNetWorkActivity.startActivity(RelationNetworkActivity.this, null);
            }
        });
        // Load-more asks for the page that the detail observer last advanced pageIndex to, while
        // refresh restarts from page 1.
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRelationShipDetail();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getRelationShipDetail();
            }
        });
        // A null or empty group list hides the whole content area and leaves the carousel list as
        // it was. Otherwise the real groups are wrapped in nulls: with childViewHalfCount 2 and
        // groups A, B, C the list becomes [null, null, A, B, C, null, null].
        modelView.getGalaxyListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                RelationShipListBeanInfo listBeanInfo = (RelationShipListBeanInfo) baseData;
                if (listBeanInfo.getData().getList() == null || listBeanInfo.getData().getList().isEmpty()) {
                    binding.relationContentCl.setVisibility(View.GONE);
                    return;
                }
                if (pageIndex == 1) {
                    list.clear();
                }
                binding.relationContentCl.setVisibility(View.VISIBLE);
                list.addAll(listBeanInfo.getData().getList());
                for (int i = 0; i < childViewHalfCount; i++) {
                    list.add(0, null);
                }
                for (int i = 0; i < childViewHalfCount; i++) {
                    list.add(null);
                }
                adapter.setNewData(list);
                // The delay lets the RecyclerView lay out the new items; scrollToCenter does
                // nothing if the view at the target position is not attached yet. Position
                // childViewHalfCount is the first real group.
                binding.bottomRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //进入时，居中自己
                        scrollToCenter(childViewHalfCount);
                    }
                }, 100);
            }
        });
        modelView.getGetRelationShipListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Both indicators are stopped because the same observer serves refresh and
                // load-more.
                binding.mSmartRefreshLayout.finishLoadMore();
                binding.mSmartRefreshLayout.finishRefresh();
                if (pageIndex == 1) {
                    detailList.clear();
                }
                RelationShipDetailListBeanInfo info = (RelationShipDetailListBeanInfo) baseData;
                if (info.getData().getList() != null) {
                    detailList.addAll(info.getData().getList());
                }
                detailListAdapter.setNewData(detailList);
                // totalCount is treated as a page count. With totalCount 3 and pageIndex 1,
                // pageIndex becomes 2 and load-more stays enabled. When pageIndex reaches 3, the
                // test 3 > 3 fails and load-more is disabled.
                if (info.getData().getTotalCount() > pageIndex) {
                    pageIndex++;
                    binding.mSmartRefreshLayout.setEnableLoadMore(true);
                } else {
                    binding.mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        });
        //计算居中位置距离左部的距离
        centerToLiftDistance = ScreenUtil.getScreenWidth(this) / 2;
        int childViewSizeSingle = DensityUtils.sp2px(RelationNetworkActivity.this, CHILDVIEWSIZE);
        // Integer division throughout. With a 1080 px screen and 270 px items, 1080 / 270 = 4,
        // plus 1 gives 5, and 5 / 2 gives 2 padding slots per side. This must be computed before
        // the galaxy request below, because the observer pads with it.
        childViewHalfCount = (ScreenUtil.getScreenWidth(this) / childViewSizeSingle + 1) / 2;
        adapter = new RelationNetWorkListAdapter(list, binding.bottomRecyclerView);
        binding.bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.bottomRecyclerView.setAdapter(adapter);
        initRelationBottomRecyclerView();
        initRelationDetailRecyclerView();
        // Issued last, once the adapter and childViewHalfCount exist, since the galaxy observer
        // uses both.
        modelView.galaxyList(userId);
    }

    @Override
    protected void onStart() {
        // super.onStart is bracketed by the trace start and end calls, so the measured span covers
        // just the base start work.
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_relation;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {

    }

    private void initRelationBottomRecyclerView() {
        binding.bottomRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //第一个可被看见的item
                    int startItemPosition = layoutManager.findFirstVisibleItemPosition();
                    //最后一个可被看见的item
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Only scrolls that follow a touch are snapped; the smoothScrollBy from
                    // scrollToCenter ends idle with isTouch already false, so snapping does not
                    // repeat itself.
                    if (isTouch) {
                        isTouch = false;
                        //利用平均数取中间View，占用时间复杂度O(1)
                        int middlePosition = startItemPosition + ((lastItemPosition - startItemPosition) / 2);
                        centerViewItems.clear();
                        // Position 0 is a padding slot, and scrollToCenter clamps it up to the
                        // first real group.
                        if (middlePosition == 0) {
                            scrollToCenter(middlePosition);
                            return;
                        }
                        // Measures the midpoint and its two neighbours, skipping any that are not
                        // attached. With center 540 and view centers at 300, 560 and 820, the
                        // distances are 240, 20 and 280. The list is handed to
                        // CenterItemUtils.getMinDifferItem, and the scroll goes to the position it
                        // returns.
                        for (int i = middlePosition - 1; i < middlePosition + 2; i++) {
                            View view = recyclerView.getLayoutManager().findViewByPosition(i);
                            if (view == null) continue;
                            //计算View的中线位置
                            int viewCenterX = view.getLeft() + view.getWidth() / 2;
                            //中心线与距离居中位置的距离
                            centerViewItems.add(new CenterItemUtils.CenterViewItem(i, Math.abs(centerToLiftDistance - viewCenterX)));
                        }
                        scrollToCenter(CenterItemUtils.getMinDifferItem(centerViewItems).position);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forces each attached child to redraw on every scroll step.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    recyclerView.getChildAt(i).invalidate();
                }
            }
        });
        //手动触摸处理
        binding.bottomRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the RecyclerView still receives the touch and scrolls; the flag
                // only marks the next idle state as user-driven.
                isTouch = true;
                return false;
            }
        });
        //BottomRecyclerView的Item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped item is centered and selected; a tapped padding slot is clamped to the
                // nearest real group.
                scrollToCenter(position);
            }
        });
    }

    /**
     * Uses the current pageIndex and relationshipId, so callers set those first.
     */
    private void getRelationShipDetail() {
        modelView.getRelationShipList(pageIndex, userId, relationshipId);
    }

    /**
     * 这里做边界的判断处理，防止越界
     *
     * @param position 底部循环View的索引
     */
    private void scrollToCenter(int position) {
        // Keeps the target inside the real groups. With 7 items and childViewHalfCount 2, the
        // lower bound is 2 and the upper bound is 7 - 2 - 1 = 4.
        if (position < childViewHalfCount) {
            position = childViewHalfCount;
        }
        if (position >= adapter.getItemCount() - childViewHalfCount - 1) {
            position = adapter.getItemCount() - childViewHalfCount - 1;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.bottomRecyclerView.getLayoutManager();
        View childViewSatrt = layoutManager.findViewByPosition(position);
        Log.i("ccb", "滑动后中间View的索引: " + position);
        // If the target view is not attached, no scroll, selection or detail load happens.
        if (childViewSatrt != null) {
            //移动的距离
            /**
             * 滑动后移动的距离 = 当前居中控件距离左部距离 - 居中位置离左部距离 + 当前居中控件的一半宽度
             */
            int childViewHalfWidth = childViewSatrt.getWidth() / 2;//childview的一半宽度
            int childViewStartX = childViewSatrt.getLeft();//居中控件离左部距离
            // If the item's left edge is at 400 with a half width of 135 and the center line at
            // 540, the distance is 400 - 540 + 135 = -5. The list then moves 5 px back, so the
            // item's center lands on 540.
            int packtrue = childViewStartX - centerToLiftDistance + childViewHalfWidth;
            Log.i("ccb", "\n居中位置距离左部距离: " + centerToLiftDistance +
                    "\n当前居中控件距离左部距离: " + childViewStartX +
                    "\n当前居中控件的一半高度: " + childViewHalfWidth +
                    "\n滑动后再次移动距离: " + packtrue
            );
            binding.bottomRecyclerView.smoothScrollBy(packtrue, 0, decelerateInterpolator);
            adapter.setSelectPosition(position);
            // Padding slots hold null, so only a real group changes relationshipId and reloads the
            // grid from page 1.
            if (adapter.getData().get(position) != null) {
                relationshipId = adapter.getData().get(position).getId();
                pageIndex = 1;
                getRelationShipDetail();
            }
        }
    }

    /**
     * Sets up the member grid and adds a search box as its header; tapping the box opens the
     * search screen for this userId with a false flag.
     */
    private void initRelationDetailRecyclerView() {
        detailListAdapter = new RelationNetWorkDetailListAdapter(detailList);
        int spanCount = 3; // 3 columns
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        binding.mRecyclerView.setAdapter(detailListAdapter);
        View inflate = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.head_search_layout, null);
        TextView input = inflate.findViewById(R.id.search_ed_input);
        input.setHint("请输入用户ID、昵称、备注进行搜索");
        inflate.findViewById(R.id.search_ed_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handling is bracketed by the MethodInfo enter and end calls.
                MethodInfo.onClickEventEnter(view, RelationNetworkActivity.class);
                SearchRelationNetworkActivity.newStart(RelationNetworkActivity.this, userId, false);
                MethodInfo.onClickEventEnd();
            }
        });
        detailListAdapter.addHeaderView(inflate);
    }

    @Override
    protected void setListener() {
        // Opening the manage screen goes through the base class's addClick helper.
        addClick(binding.managerRelationNetworkIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ManagerRelationNetworkActivity.startActivity(RelationNetworkActivity.this, null);
            }
        });
    }

    /**
     * When a DeleteRelationShipEvent arrives, the group list is reloaded. Because pageIndex is 1,
     * the galaxy observer replaces the carousel and re-centers it, and that re-centering reloads
     * the grid.
     */
    @Subscribe
    public void deleteRelationShipEvent(DeleteRelationShipEvent event) {
        pageIndex = 1;
        modelView.galaxyList(userId);
    }
}
