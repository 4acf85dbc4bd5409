/*
 * Shows a reward preview list for one "type" value read from the arguments. onCreateView builds a
 * model view, initViews attaches an empty adapter and sends the request, and an observer on the
 * model view's LiveData replaces the adapter's items whenever a result is posted. The observer is
 * tied to the fragment's lifecycle, so it is removed when the fragment is destroyed.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentRewardPreviewBinding;
import com.melvifen.by.mvvm.adapter.RewardPreViewAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.RewardPreViewListBean;
import com.melvifen.by.mvvm.modelview.ExploreModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RewardPreViewFragment extends MyBaseFragment {

    private FragmentRewardPreviewBinding mBinding;
    private RewardPreViewAdapter mPreViewAdapter;
    private ExploreModelView mExploreModelView;

    public RewardPreViewFragment() {
    }

    /**
     * Sent as the "type" request parameter each time the list is fetched. It is kept in the
     * arguments, so a fragment the system recreates keeps it.
     */
    public RewardPreViewFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Returns 0 when the fragment has no arguments, as with the no-argument constructor, and also
     * when the key is absent.
     */
    public int getType() {
        return getArguments() != null ? getArguments().getInt("type") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentRewardPreviewBinding) getDataBinding(R.layout.fragment_reward_preview);
        mExploreModelView = new ExploreModelView(getActivity().getApplication());
        // Must run after mExploreModelView is assigned, because getList sends the request through
        // it.
        initViews();
        // The observer is registered after the request is sent. LiveData delivers the latest value
        // to a newly active observer, so a result that was posted earlier is still shown.
        mExploreModelView.getRewardPreViewListBeanMutableLiveData().observe(this, new Observer<RewardPreViewListBean>() {
            @Override
            public void onChanged(RewardPreViewListBean rewardPreViewListBean) {
                // setNewData replaces the whole list rather than appending to it.
                mPreViewAdapter.setNewData(rewardPreViewListBean.getData());
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void initViews() {
        super.initViews();
        mPreViewAdapter = new RewardPreViewAdapter(R.layout.item_reward_preview, new ArrayList<>());
        mBinding.recycler.setAdapter(mPreViewAdapter);
        getList();
    }

    /**
     * Each call sends a fresh request with the same type, so calling it again refetches the list.
     */
    public void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", getType());
        mExploreModelView.rewardPreview(map);
    }
}
