/*
 * Shows a selectable list of purchasable items for one type and lets the user buy the selected
 * one, while keeping the red and yellow fragment balances on screen current. onCreateView wires
 * the list observer first. initViews then builds the adapter, the click handlers and the purchase
 * and user-info observers. Only after that does initData request the list, so the adapter exists
 * before any list result arrives. A purchase that returns code 0 triggers a fresh user-info
 * request, whose observer stores the user and rewrites both balances; onResume and an
 * UpdateUserEvent refresh the same two labels.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentStarWorldBinding;
import com.melvifen.by.mvvm.adapter.StarWorldAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.FragmentStarWorldBean;
import com.melvifen.by.mvvm.event.UpdateUserEvent;
import com.melvifen.by.mvvm.event.UpdateUserInfoEvent;
import com.melvifen.by.mvvm.modelview.ExploreModelView;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogBuyRecord;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StarWorldFragment extends MyBaseFragment {

    private FragmentStarWorldBinding mBinding;
    /**
     * Item type sent with both the list request and the purchase; it stays 0 when the no-argument
     * constructor is used, in which case getMarkList sends nothing.
     */
    private int type;
    private LocalUserUtils mLocalUserUtils;

    public int getType() {
        return type;
    }

    /**
     * Takes the balances straight from the event's user data and, unlike the user-info observer
     * below, does not save them through LocalUserUtils.
     */
    @Subscribe
    public void updateUser(UpdateUserEvent data) {
        mBinding.tvRedFragment.setText("" + data.mUserInfo.getData().getRedFragment());
        mBinding.tvYellowFragment.setText("" + data.mUserInfo.getData().getYellowFragment());
    }


    /**
     * Used when the system recreates the fragment. type stays 0: DialogStarWorld builds its pages
     * anew each time its view is built, so a recreated page is not the one shown.
     */
    public StarWorldFragment() {
    }

    public StarWorldFragment(int type) {
        this.type = type;
    }

    private ExploreModelView mExploreModelView;
    private StarWorldAdapter mStarWorldAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLocalUserUtils = new LocalUserUtils();
        mBinding = (FragmentStarWorldBinding) getDataBinding(R.layout.fragment_star_world);
        mExploreModelView = new ExploreModelView(getActivity().getApplication());
        // Replaces the whole adapter list with each result; mStarWorldAdapter is assigned in
        // initViews, which runs before initData issues the request.
        mExploreModelView.getFragmentStarWorldBean().observe(getViewLifecycleOwner(), fragmentStarWorldBean -> {
            mStarWorldAdapter.setNewData(fragmentStarWorldBean.getData().getList());
        });
        initViews();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        getMarkList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches user info on every resume so balances changed elsewhere appear when the page
        // comes back into view.
        mExploreModelView.getUserInfo();
    }

    @Override
    public void initViews() {
        super.initViews();

        addClick(mBinding.tvBuyRecord, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mDialogBuyRecord = new DialogBuyRecord();
                mDialogBuyRecord.show(getChildFragmentManager());
            }
        });
        mStarWorldAdapter = new StarWorldAdapter(R.layout.item_star_world, new ArrayList());
        mStarWorldAdapter.setType(type);
        mBinding.recycler.setAdapter(mStarWorldAdapter);
        mStarWorldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the clicked one, so at most one row is marked
                // and mSelectBean matches the highlighted row.
                for (FragmentStarWorldBean.DataBean.ListBean listBean : mStarWorldAdapter.getData()) {
                    listBean.setIsSelect(false);
                }
                mStarWorldAdapter.getData().get(position).setIsSelect(true);
                mStarWorldAdapter.notifyDataSetChanged();
                mSelectBean = mStarWorldAdapter.getData().get(position);
            }
        });

        // Fills the balances from cached preference values until the first user-info response
        // overwrites them.
        mBinding.tvRedFragment.setText("" + SPUserUtils.getString("cmi_redFragment"));
        mBinding.tvYellowFragment.setText("" + SPUserUtils.getString("cmi_yellowFragment"));

        addClick(mBinding.tvBuy, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Map<String, Object> data = new HashMap<>();
                // Tapping buy before any row is clicked only shows a long toast and sends no
                // request.
                if (mSelectBean == null) {
                    ToastUtil.toastLongMessage("未选择购买的商品");
                    return;
                }
                data.put("type", type);
                data.put("propId", mSelectBean.getPropId());
                data.put("fragmentId", mSelectBean.getFragmentId());
                data.put("userId", mLocalUserUtils.getUid());
                data.put("price", mSelectBean.getPrice());
                data.put("id", mSelectBean.getId());
                mExploreModelView.exchangeProp(data);
            }
        });

        mExploreModelView.getExchangePropMd().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Only code 0 counts as success, and other codes get no feedback here. On success,
                // the event lets other screens reload user info while this page re-fetches its own
                // balances.
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("购买成功");
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    mExploreModelView.getUserInfo();
                }
            }
        });

        mExploreModelView.getUserInfoMutableLiveData().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                LocalUserUtils.saveUserInfo(userInfo.getData());
                mBinding.tvRedFragment.setText("" + userInfo.getData().getRedFragment());
                mBinding.tvYellowFragment.setText("" + userInfo.getData().getYellowFragment());
            }
        });
    }

    private FragmentStarWorldBean.DataBean.ListBean mSelectBean;
    private DialogBuyRecord mDialogBuyRecord;

    public void getMarkList() {
        if (type != 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("type", type);
            // Asks for page 1 with a limit of 1000, so the whole list is expected in one response
            // and no paging is wired.
            data.put("page", 1);
            data.put("limit", 1000);
            mExploreModelView.getMarkList(data);
        }
    }

}
