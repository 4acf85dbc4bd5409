/*
 * Shows a contribution ranking: onCreateView inflates the layout, binds a
 * ContributionRankModelView built from the activity and the binding, and asks it to load data at
 * once; refreshData lets a caller ask that same view model to reload.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentContributionRankBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.ContributionRankModelView;

public class ContributionRankFragment extends MyBaseFragment {
    private FragmentContributionRankBinding binding;
    private ContributionRankModelView modelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribution_rank, null, false);
        modelView=new ContributionRankModelView(mActivity,binding);
        binding.setModelView(modelView);
        modelView.getData();
        return binding.getRoot();
    }

    /**
     * Uses the view model created in onCreateView, so it needs the view to have been created
     * first.
     */
    public void refreshData(){
        modelView.refresh();
    }

}
