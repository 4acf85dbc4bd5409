/*
 * Shows a paged list of visitor records, 20 per page, fetched through GetVisitHistoryPresenter.
 * Pull-to-refresh resets the page to 1, load-more advances it, and onError gives the page back
 * when a list request fails. Tapping a row first calls getVisitInfo and opens the user's details
 * only if the result allows it. The attention icon follows or unfollows through the presenter,
 * with mFollowTarget remembering which row to update on success. For VIP users the invisible
 * toggle goes through UserCommModelView, whose LiveData observer flips the hide flag of the row at
 * mPosition. VIP status is read again on each resume to show or hide the open-VIP icon.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.VisitorListInfo;
import com.p.component_data.event.FefreshDataEven;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.SeeOtherUserListAdapter;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetVisitHistoryListContract;
import com.melvifen.by.mvp.presenter.GetVisitHistoryPresenter;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.ConversationModel;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 足迹
 */
public class VisitHistoryActivity extends BaseActivity implements GetVisitHistoryListContract.GetVisitorListView,
        ChangeAttentionContract.ChangeAttentionView{
    private RecyclerView mRecyclerView;
    /**
     * Adapter index of the row whose hide state was last requested; the LiveData observer reads
     * it.
     */
    private int mPosition;
    private SeeOtherUserListAdapter mUserListAdapter;
    /**
     * Row of the most recent attention click; a second click before the first reply replaces it,
     * so the success callback updates the newer row.
     */
    private VisitorListInfo.DataBean.VisitorRecordListBean mFollowTarget;
    /**
     * True only while a list request is pending, so onError can tell list failures from follow or
     * other failures.
     */
    private boolean mListLoading;
    private GetVisitHistoryPresenter mGetVisitorListPresenter;
    private CustomTitleBar mCustomTitleBar;
    private UserCommModelView modelView;
    private LocalUserUtils mLocalUserUtils;
    private ImageView openVipIv;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_see_other_user_list;
    }
    private ConversationModel mConversationModel;
    @Override
    protected void initView() {
        mLocalUserUtils=new LocalUserUtils();
        modelView=new UserCommModelView(VisitHistoryActivity.this.getApplication());
        // Each value posted flips the hide flag of row mPosition without looking at baseData;
        // mPosition is set just before operateStealthFootprint is called.
        modelView.getBaseMutableLiveData().observe(VisitHistoryActivity.this, new Observer< BaseData>() {
            @Override
            public void onChanged( BaseData baseData) {
                if (mUserListAdapter != null) {
                    ( mUserListAdapter.getData().get(mPosition)).setHide(!( mUserListAdapter.getData().get(mPosition)).isHide());
                    mUserListAdapter.notifyDataSetChanged();
                }
            }
        });

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mConversationModel=new ConversationModel();
        openVipIv=findViewById(R.id.open_vip_iv);
        mCustomTitleBar.setCenterText("足迹");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // A VIP flag of 1 hides the open-VIP icon; any other value shows it.
        openVipIv.setVisibility(mLocalUserUtils.getIsVIP() == 1?View.GONE:View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh LocalUserUtils is read on each resume, so the icon matches the VIP status the
        // user has when coming back to this screen.
        mLocalUserUtils=new LocalUserUtils();
        openVipIv.setVisibility(mLocalUserUtils.getIsVIP() == 1?View.GONE:View.VISIBLE);
    }

    @Override
    protected void initData() {
        // mPageSize also sets the full-page test in reVisitHistoryList.
        mPageSize = 20;
        http();
    }

    @Override
    protected void setListener() {
        initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError takes it back if the request
                // fails.
                mCurrentPage++;
                http();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                http();
            }
        });
        openVipIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MethodInfo enter and end calls bracket the click handling.
                MethodInfo.onClickEventEnter(view, VisitHistoryActivity.class);
                VipCenterActivity.startActivity(VisitHistoryActivity.this,null);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void http() {
        if (mGetVisitorListPresenter == null) {
            mGetVisitorListPresenter = new GetVisitHistoryPresenter();
            mGetVisitorListPresenter.setGetVisitorListView(this);
            mGetVisitorListPresenter.setChangeAttentionView(this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        // Set before the request so that onError and reVisitHistoryList can clear it.
        mListLoading = true;
        mGetVisitorListPresenter.getVisitHistoryList(map);
    }

    private void attention(String userId ){
        Map< String, Object > map = new HashMap<>();
        map.put("followUserId", userId);
        // The presenter exists here because row clicks exist only after bindData, which runs after
        // a list reply to a request made by http.
        mGetVisitorListPresenter.addAttention(map);
    }

    private void cancelAttention(String userId ){
        Map< String, Object > map = new HashMap<>();
        map.put("followUserId", userId);
        mGetVisitorListPresenter.cancelAttention(map);
    }

    @Override
    public void onError(BaseData baseData) {
        // A pending list request closes its indicators and gives back the page it advanced.
        if (mListLoading) {
            mListLoading = false;
            // Example: a failed load-more for page 3 returns to page 2, while a failed refresh
            // stays on page 1.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            finishLoadMore(true);
            finishRefresh(true);
        }
        // 10053 and 10054 both open the blacklist status screen, with true and false respectively.
        if (baseData.getCode() == 10053){
            BlacklistStatusActivity.startActivity(this,true,null);
        }else if (baseData.getCode() == 10054){
            BlacklistStatusActivity.startActivity(this,false,null);
        }

    }

    private void bindData(List<VisitorListInfo.DataBean.VisitorRecordListBean> datas) {
        // The adapter and its listeners are set up once, on the first reply; later replies reach
        // the else branch.
        if (mUserListAdapter == null){
            mUserListAdapter = new SeeOtherUserListAdapter(mContext, datas);
            mRecyclerView.setAdapter(mUserListAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mUserListAdapter.setOnItemClickListener((adapter, view, position) -> {
                VisitorListInfo.DataBean.VisitorRecordListBean bean = (VisitorListInfo.DataBean.VisitorRecordListBean) adapter.getItem(position);
                Map<String, Object> map = new HashMap<>();
                map.put("userId", bean.getId());
                // getVisitInfo must succeed before navigation: code 10055 shows a toast and stays
                // on the list, any other code opens UserDetailsActivity, and error does nothing.
                mConversationModel.getVisitInfo(map, new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        if (baseData.getCode() == 10055) {
                            ToastUtils.showToastShort("用户已经被封禁");
                            map.clear();
                            return;
                        }

                        UserDetailsActivity.neStart(mContext, bean.getId());
                        map.clear();

                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });

            });
            mUserListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                VisitorListInfo.DataBean.VisitorRecordListBean bean = (VisitorListInfo.DataBean.VisitorRecordListBean) adapter.getItem(position);
                if (view.getId() == R.id.user_details_attention_iv){
                    // The follow flag is flipped and the row redrawn only when addSuccess or
                    // cancelSuccess runs.
                    mFollowTarget = bean;
                    // An isFollow of 0 sends a follow request; any other value sends a cancel
                    // request.
                    if (bean.getIsFollow() == 0){
                        attention(bean.getId());
                    }else {
                        cancelAttention(bean.getId());
                    }
                }else if (view.getId() == R.id.invisible_tv){
                    if(mLocalUserUtils.getIsVIP() == 1){
                        mPosition=position;
                        // Passes 2 for a hidden row and 1 for a visible one; the flag is flipped
                        // only when the LiveData observer fires.
                        modelView.operateStealthFootprint(bean.isHide() ? 2 : 1, bean.getId());
                    }else{
                        ToastUtil.toastShortMessage("您还未开通VIP,正在为您跳转");
                        // Non-VIP users see a toast, and 2000 ms later VipCenterActivity opens
                        // through the RecyclerView's handler.
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VipCenterActivity.startActivity(VisitHistoryActivity.this,null);
                            }
                        },2000);
                    }

                }
            });
        } else {
            // Page 1 replaces the rows after a refresh or an event; later pages are appended.
            if (mCurrentPage == 1){
                mUserListAdapter.setNewData(datas);
            }else {
                mUserListAdapter.addData(datas);
            }
        }

        // An empty list hides the RecyclerView entirely.
        mRecyclerView.setVisibility(mUserListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void loginEvent(FefreshDataEven even) {
        // An incoming FefreshDataEven reloads from the first page.
        mCurrentPage = 1;
        http();
    }

    @Override
    public void reVisitHistoryList(VisitorListInfo info) {
        mListLoading = false;
        int pagesize = info.getData().getVisitorRecordList().size();
        // A full page suggests more may follow. For example, 20 rows gives true and 7 gives false;
        // this result goes to both finish calls before the rows are bound.
        boolean hasMore = pagesize == mPageSize;
        finishLoadMore(hasMore);
        finishRefresh(hasMore);
        bindData(info.getData().getVisitorRecordList());
    }

    @Override
    public void addSuccess(FollowBean baseData) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
        // mFollowTarget is null until an attention click; notifyDataSetChanged then redraws every
        // row, not only the changed one.
        if (mFollowTarget != null) {
            mFollowTarget.setIsFollow(1);
        }
        if (mUserListAdapter != null) {
            mUserListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelSuccess(FollowBean baseData) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
        if (mFollowTarget != null) {
            mFollowTarget.setIsFollow(0);
        }
        if (mUserListAdapter != null) {
            mUserListAdapter.notifyDataSetChanged();
        }
    }
}
