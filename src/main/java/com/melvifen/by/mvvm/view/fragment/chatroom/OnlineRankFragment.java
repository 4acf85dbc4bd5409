/*
 * Hosts the online ranking list and hands loading and display to a model view built on the
 * inflated binding. The show/hide flag may arrive before the view exists, so it is stored and
 * replayed in onCreateView once the model view is created; later calls go straight to the model
 * view.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentOnlineRankBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.OnlineRankModelView;

public class OnlineRankFragment extends MyBaseFragment {
    private OnlineRankModelView modelView;
    private FragmentOnlineRankBinding binding;
    /**
     * The last requested data visibility, applied again each time the view is created.
     */
    private boolean isShowData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_rank, null, false);
        modelView = new OnlineRankModelView(mActivity, binding);
        binding.setModelView(modelView);
        isShowData(isShowData);
        return binding.getRoot();
    }

    /**
     * Needs onCreateView to have run, because the model view is only created there.
     */
    public void refreshData() {
        modelView.refresh();
    }

    public void isShowData(boolean isShowData) {
        this.isShowData = isShowData;
        if (modelView != null)
            modelView.showOrHintData(isShowData);
    }

    /**
     * Unlike isShowData, this value is not stored, so a call before the view exists has no effect.
     */
    public void showOnlineListOrNot(boolean isShowData) {
        if (modelView != null)
            modelView.showOnlineListOrNot(isShowData);
    }
}
