/*
 * Shows a paged three-column grid of the gifts a user has collected, fetched from the model by the
 * user id passed in the launch intent. initView reads that id and builds the header and grid, and
 * initData triggers the first load. The show/hide tabs, pull-to-refresh and load-more listeners
 * all change the shared currPage and hide fields and then call getGiftWallCollect. A response for
 * page 1 replaces the list and any later page appends to it. Load-more stays enabled until the
 * adapter holds totalCount items, and a failed request rolls the page counter back.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeImageView;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.GiftWallCollectBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.view.design.GridSpaceItemDecoration;
import com.melvifen.by.mvvm.adapter.GiftWallCollectItemAdapter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: * 礼物墙
 */
public class GiftWallActivity extends BaseActivity {
    private CustomTitleBar mCustomTitleBar;
    private TextView tvShow;
    private TextView tvHide;
    private ShapeImageView ivHead;
    private TextView tvUserName;
    private TextView tvGiftNumber;
    private RecyclerView rvList;
    private SmartRefreshLayout smartRefreshLayout;
    private View layEmpty;

    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel = new GetVisitInfoModel();
    private GiftWallCollectItemAdapter giftWallCollectAdapter;

    /**
     * A 1-based page index shared by every loader: tab switches and refresh reset it to 1,
     * load-more increments it, and a failed request decrements it again.
     */
    private int currPage = 1;
    /**
     * Filter sent as the "hide" request parameter: 0 while the show tab is selected and 1 for the
     * hide tab; it starts at 0 to match the show tab.
     */
    private int hide = 0;
    private String uid;

    @Override
    protected int getContentView() {
        return R.layout.activity_gift_wall;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * The uid extra set here is read back in initView and sent as the userId request parameter.
     */
    public static void startActivity(Activity context, String uid){
        context.startActivity(new Intent(context, GiftWallActivity.class).putExtra("uid", uid));
    }

    @Override
    protected void initView() {
        uid = getIntent().getStringExtra("uid");

        mCustomTitleBar = findViewById(R.id.custom_title_bar);
        tvShow = findViewById(R.id.tv_show);
        tvHide = findViewById(R.id.tv_hide);
        ivHead = findViewById(R.id.iv_head);
        tvUserName = findViewById(R.id.tv_user_name);
        tvGiftNumber = findViewById(R.id.tv_gift_number);
        rvList = findViewById(R.id.rv_list);
        layEmpty = findViewById(R.id.layout_empty);
        smartRefreshLayout = findViewById(R.id.smartRefresh);
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The header comes from a static field of UserDetailsActivity; when it is null, the avatar
        // and name keep their layout defaults.
        if(UserDetailsActivity.mVisitorInfo != null){
            PicUtils.showPicWithCircle(this, ivHead,UserDetailsActivity.mVisitorInfo.getHeadPortrait(),0);
            tvUserName.setText(UserDetailsActivity.mVisitorInfo.getNickname());
        }
        giftWallCollectAdapter = new GiftWallCollectItemAdapter(R.layout.item_gift_wall_collect, new ArrayList<>());
        // With 3 columns and the pageSize of 21 used in getGiftWallCollect, each full page fills
        // exactly 7 rows.
        rvList.setLayoutManager(new GridLayoutManager(GiftWallActivity.this, 3));
        rvList.addItemDecoration(new GridSpaceItemDecoration(3, ScreenUtil.dip2px(18), ScreenUtil.dip2px(8)));
        rvList.setAdapter(giftWallCollectAdapter);
        // A TextView must be selected for a marquee ellipsize to scroll, if the layout sets one.
        tvUserName.setSelected(true);
    }

    @Override
    protected void initData() {
        getGiftWallCollect();
    }

    @Override
    protected void setListener() {
        // Switching tabs changes the filter, so currPage is reset to 1 and the response replaces
        // the list instead of appending to it.
        addClick(tvShow, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                tvShow.setBackgroundResource(R.drawable.shape_8044fc_100_radius);
                tvHide.setBackgroundResource(0);
                hide = 0;
                currPage = 1;
                getGiftWallCollect();
            }
        });

        // Mirror of the show tab: it highlights itself, clears the other tab and requests hidden
        // gifts from page 1.
        addClick(tvHide, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                tvHide.setBackgroundResource(R.drawable.shape_8044fc_100_radius);
                tvShow.setBackgroundResource(0);
                hide = 1;
                currPage = 1;
                getGiftWallCollect();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                getGiftWallCollect();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is made; the error callback undoes this
                // so the next load-more asks for the same page again.
                currPage++;
                getGiftWallCollect();
            }
        });

    }


    /**
     * 获取用户收集的礼物列表
     */
    private void getGiftWallCollect(){
        // Builds the paging query from the current uid, currPage and hide; the fixed page size of
        // 21 matches the grid's row width.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",uid);
        map.put("pageSize",21);
        map.put("pageIndex",currPage);
        map.put("hide",hide);

        mGetVisitInfoModel.getGiftWallCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineSubscriber<GiftWallCollectBean>() {

                    @Override
                    public void next(BaseObject<GiftWallCollectBean> object) {
                        // Both indicators are finished on every response, because the same
                        // callback serves pull-to-refresh and load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        // Page 1 means a fresh load from a tab, refresh or initData, so old items
                        // are dropped; any other page is appended.
                        if(currPage == 1){
                            giftWallCollectAdapter.setNewData(object.getData().getList());
                        }else {
                            giftWallCollectAdapter.addData(object.getData().getList());
                        }

                        // The counter text shows collected over all gifts, for example 5 and 40
                        // give "已收集 5/40".
                        tvGiftNumber.setText("已收集 " + object.getData().getTotal().getUserCollectionCount() + "/" + object.getData().getTotal().getAllCollectionCount());
                        layEmpty.setVisibility(giftWallCollectAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // Compares the accumulated size with the server's totalCount: with a total
                        // of 45, pages 1 and 2 give 42 items and load-more stays on, and page 3
                        // adds 3 to reach 45, which turns it off.
                        smartRefreshLayout.setEnableLoadMore(giftWallCollectAdapter.getData().size() == object.getData().getTotalCount() ? false : true);
                    }

                    @Override
                    public void error(BaseObject<GiftWallCollectBean> object) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Only page-advancing loads are rolled back, so a failed first page leaves
                        // currPage at 1.
                        if(currPage > 1){
                            currPage--;
                        }
                    }
                });

    }
}
