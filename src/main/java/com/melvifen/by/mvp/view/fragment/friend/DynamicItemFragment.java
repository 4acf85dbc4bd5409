/*
 * Shows one feed of dynamics in a paged list that refreshes and loads more; the "type" argument
 * picks hot, followed or nearby. initData asks for fine location permission. Once it is granted,
 * the current location is stored by callBack, which then makes the first request through http, so
 * the nearby feed carries real coordinates. The presenter calls back reDynamic or reHotDynamic,
 * which close the refresh states and hand rows to bindData. bindData builds the adapter on first
 * use and later replaces or appends rows. Tapping a row opens its detail page, and the like count
 * and state returned from that page are written back into the same row.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.callback.NoLoginCallback;
import com.p.component_base.utils.LocationUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CommenDynamic;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.HotDynamicListInfo;
import com.p.component_data.event.HomeRecommendEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.GetDynamicContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.presenter.DynamicPresenter;
import com.melvifen.by.mvp.view.activity.DynamicDetailsOldActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.adapter.DynamicFollowAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DynamicItemFragment extends BaseFragment implements GetDynamicContract.GetDynamicView, ZanDynamicContract.ZanDynamicView {
    private RecyclerView mDynamicRv;
    private DynamicFollowAdapter mDynamicFollowAdapter;
    private DynamicPresenter mDynamicPresenter;
    private double mLongtitude;
    private double mLatitude;
    /**
     * Request code for the detail page; onActivityResult only acts on results that carry it.
     */
    private final int REQUEST_DYNAMIC_DETAIL = 1;
    /**
     * Values 0 to 2 pick a feed, and 4 and 5 pick a like or unlike request. http switches on all
     * five, and any other value sends nothing.
     */
    private final int GET_DYNAMIC_HOT = 0;  // 热门动态
    private final int GET_DYNAMIC_FOLLOW = 1; // 关注动态
    private final int GET_DYNAMIC_NEARBY = 2;  // 附近动态
    private final int ZAN_DYNAMIC = 4;
    private final int CANCEL_ZAN_DYNAMIC = 5;
    /**
     * Read from the "type" argument in initData. Until then it stays -1, for which http sends
     * nothing.
     */
    private int mDynamicType = -1;  // 动态类型
    private TextView mZanView;
    /**
     * Id of the dynamic whose child view was last tapped; the like and unlike requests send it as
     * dynamicId.
     */
    private int mDynamicId = -1;
    private int mAnchorId = -1;
    /**
     * Adapter position of the row last opened, so that onActivityResult can patch that row.
     */
    private int mNeedReSetPosition;

    /**
     * Packs the feed type into the arguments, where initData reads it back under the same "type"
     * key.
     */
    public static DynamicItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DynamicItemFragment fragment = new DynamicItemFragment();
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    protected int setLayout() {
        return R.layout.fragment_dynamic_list;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        mDynamicRv = bindViewById(R.id.friend_dynamic_rv);
        isNeedLoading = true;
    }

    @Override
    protected void initData() {
        mDynamicType = getArguments().getInt("type");
        // Placeholder adapter that is not attached to mDynamicRv here; bindData builds a fresh one
        // around the first batch and attaches that.
        mDynamicFollowAdapter = new DynamicFollowAdapter(getActivity(), R.layout.item_dynamic_follow, new ArrayList());
        // The first feed request waits on this permission flow: only a full grant leads to a
        // location fix, and a successful fix hands off to callBack and from there to http.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LocationUtils.getCurrentLocation(mContext, new LocationUtils.LocationCallBack() {
                                @Override
                                public void onSuccess(Location aMapLocation) {
                                    Log.e("loc", aMapLocation.toString());
                                    callBack.onSuccess(aMapLocation);
                                }

                                @Override
                                public void onFail(String s) {
                                    Log.e("loc", s);

                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has denied for good; the app's permission
                        // settings page is then opened instead of asking again.
                        if (never) {
                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(DynamicItemFragment.this, permissions);
                        } else {
                            ToastUtils.showToastShort("这里需要定位权限，请同意或者去应用权限设置里面打开权限");
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grantResults[0] of 0 is PackageManager.PERMISSION_GRANTED, and only the first result
        // is checked. Either branch ends in a feed request, with or without coordinates.
        if (requestCode == 100) {
            if (grantResults[0] == 0) {
                LocationUtils.getCurrentLocation(mContext, callBack);
            } else {
                Log.e("BANYOU", "权限没获取！！！\n");
                http(mDynamicType);
            }
        }
    }

    /**
     * Shared end point of the location flow. On success it stores longitude and latitude for the
     * nearby query. On failure it still loads the feed, leaving the coordinates at their last
     * values (0.0 if never set).
     */
    private LocationUtils.LocationCallBack callBack = new LocationUtils.LocationCallBack() {
        @Override
        public void onSuccess(Location aMapLocation) {
            mLongtitude = aMapLocation.getLongitude();
            mLatitude = aMapLocation.getLatitude();
            http(mDynamicType);
        }

        @Override
        public void onFail(String errString) {
            http(mDynamicType);
        }
    };

    @Override
    protected void initRefresh(int layoutId, OnRefreshLoadMoreListener listener) {
        // The layoutId and listener parameters are replaced by R.id.layout_refresh and the
        // listener below. Refresh goes back to page 1 and load more moves on one page, and both
        // then refetch the current feed.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 also tells bindData to replace the rows rather than append them.
                mCurrentPage = 1;
                http(mDynamicType);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage++;
                http(mDynamicType);
            }
        });
    }

    @Override
    protected void setListener() {
    }

    /**
     * Every request carries the page fields, and like and unlike requests send them too, plus
     * dynamicId. The presenter is made on the first call and reused, with this fragment serving as
     * both view callbacks.
     */
    private void http(int type) {
        if (mDynamicPresenter == null) {
            mDynamicPresenter = new DynamicPresenter(this, this);
        }
        Map map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        switch (type) {
            case GET_DYNAMIC_FOLLOW: // 关注
                mDynamicPresenter.getFollowDynamic(map);
                break;
            case GET_DYNAMIC_HOT:  // 热门
                mDynamicPresenter.getHotDynamic(map);
                break;
            case GET_DYNAMIC_NEARBY:
                // Coordinates come from callBack; before any fix they hold the field default of
                // 0.0.
                map.put("lng", mLongtitude);
                map.put("lat", mLatitude);
                mDynamicPresenter.getNearbyDynamic(map);
                break;
            case ZAN_DYNAMIC:
                map.put("dynamicId", mDynamicId);
                mDynamicPresenter.zanDyanmic(map);
                break;
            case CANCEL_ZAN_DYNAMIC:
                map.put("dynamicId", mDynamicId);
                mDynamicPresenter.cancelZanDynamic(map);
                break;
        }
    }

    @Override
    public void reDynamic(DynamicListInfo data) {
        // requestCode keeps the response code. Code 10043 shows the empty state and 401 shows the
        // not-logged-in page, and both return without touching the refresh controls.
        requestCode = data.getCode();
        if (data.getCode() == 10043) {
            showEmpty();
            return;
        } else if (data.getCode() == 401) {
            showLoadCall(NoLoginCallback.class);
            return;
        }
        List list = new ArrayList();
        // Only the follow and nearby feeds read rows here; for any other type the list stays
        // empty.
        switch (mDynamicType) {
            case GET_DYNAMIC_FOLLOW:
                list.addAll(data.getData().getFollowDynamicList());
                break;
            case GET_DYNAMIC_NEARBY:
                list.addAll(data.getData().getNearDynamicList());
                break;
        }
        // Passes false only when the page is empty and mPageSize is nonzero. With mPageSize 10, 0
        // rows give false, while 3 or 10 rows give true.
        finishLoadMore(!(list.isEmpty() && list.size() != mPageSize));

        finishRefresh();
        if (isHaveData(list)) {
            bindData(list);
        }
    }

    @Override
    public void reHotDynamic(HotDynamicListInfo dynamicListInfo) {
        List<DynamicBean> list;
        // Code 0 is the only success. Any other code closes both refresh states and binds no rows.
        if (dynamicListInfo.getCode() == 0) {
            list = new ArrayList<>(dynamicListInfo.getData());
            finishLoadMore(!(list.isEmpty() && list.size() != mPageSize));
            finishRefresh();
            if (isHaveData(list)) {
                bindData(list);
            }
        } else {
            finishLoadMore(false);
            finishRefresh();
        }
    }

    private void bindData(List<DynamicBean> list) {
        // A null adapter marks the first batch: the adapter is built around this list, set up, and
        // given its click handlers once. Later batches go through setNewData on page 1 and addData
        // on any other page.
        if (mDynamicRv.getAdapter() == null) {
            mDynamicFollowAdapter = new DynamicFollowAdapter(getActivity(), R.layout.item_dynamic_follow, list);
            mDynamicFollowAdapter.setHasStableIds(true);
            mDynamicRv.setAdapter(mDynamicFollowAdapter);
            mDynamicRv.setLayoutManager(new LinearLayoutManager(mContext));
            mDynamicFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                CommenDynamic dynamicBean = mDynamicFollowAdapter.getItem(position);
                // Stored on every child click, not only the head image, so later like requests use
                // the row tapped last.
                mDynamicId = dynamicBean.getDynamicId();
                switch (view.getId()) {
                    case R.id.dynamic_img_head:
                        UserDetailsActivity.neStart(mContext, dynamicBean.getUid());
                        break;
                }
            });
            mDynamicFollowAdapter.setOnItemClickListener((adapter, view, position) -> {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_COMMUNITY_PAGE_ACTION, MobclickAgentUtils.CLICK_DYNAMIC_CONTENT_MODULE_BUTTON);
                CommenDynamic dynamicBean = mDynamicFollowAdapter.getItem(position);
                // Remembered so that the result from the detail page can be written back to this
                // row.
                mNeedReSetPosition = position;
                Intent intent = new Intent(mContext, DynamicDetailsOldActivity.class);
                intent.putExtra("dynamicId", dynamicBean.getDynamicId());
                startActivityForResult(intent, REQUEST_DYNAMIC_DETAIL);
            });
        } else {
            if (mCurrentPage == 1) {
                mDynamicFollowAdapter.setNewData(list);
            } else {
                mDynamicFollowAdapter.addData(list);
            }
        }
    }

    /**
     * Sends the like request, then updates the row's bean and mZanView at once without waiting for
     * zanSuccess; a count of 7 shows 8.
     */
    private void zanDynamic(CommenDynamic dynamicBean, TextView view) {
        http(ZAN_DYNAMIC);
        dynamicBean.setIsZan(1);
        dynamicBean.setZanCount(dynamicBean.getZanCount() + 1);
        mZanView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_zan_yes), null, null, null);
        mZanView.setText(String.valueOf(dynamicBean.getZanCount()));
    }

    private void cancelZanDynamic(CommenDynamic dynamicBean, TextView view) {
        http(CANCEL_ZAN_DYNAMIC);
        dynamicBean.setIsZan(0);
        mZanView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_zan), null, null, null);
        dynamicBean.setZanCount(dynamicBean.getZanCount() - 1);
        // A count that falls to 0 shows the 点赞 label instead of a number: a count of 1 drops to 0
        // and the label reads 点赞.
        if (dynamicBean.getZanCount() == 0) {
            mZanView.setText("点赞");
        } else {
            mZanView.setText(String.valueOf(dynamicBean.getZanCount()));
        }
    }

    @Override
    public void zanSuccess(BaseData dynamicBean) {
        // Success only broadcasts a HomeRecommendEvent; the row was already updated by zanDynamic
        // or cancelZanDynamic.
        EventBus.getDefault().post(new HomeRecommendEvent());
    }

    @Override
    public void cancelZanSuccess(BaseData dynamicBean) {
        EventBus.getDefault().post(new HomeRecommendEvent());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DYNAMIC_DETAIL && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // -1 is the default for a missing extra. If either value is absent, the row is left as
            // it is.
            int count = data.getIntExtra("zanCount", -1);
            int isZan = data.getIntExtra("isZan", -1);
            if (count == -1 || isZan == -1) {
                return;
            }
            if (mDynamicFollowAdapter != null) {
                // Uses the position saved on the item click; notifyItemChanged redraws just that
                // row with the new count and state.
                CommenDynamic dynamicBean = mDynamicFollowAdapter.getItem(mNeedReSetPosition);
                if (dynamicBean == null) return;
                dynamicBean.setZanCount(count);
                dynamicBean.setIsZan(isZan);
                mDynamicFollowAdapter.notifyItemChanged(mNeedReSetPosition);
            }

        }
    }
}
