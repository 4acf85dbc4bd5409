/*
 * Hosts a charm ranking view whose loading and refreshing are done by CharmRankModelView, which
 * receives the binding and is set as its data-binding variable.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentCharmRankRankBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.CharmRankModelView;

public class CharmRankFragment extends MyBaseFragment {
    private CharmRankModelView modelView;
    private FragmentCharmRankRankBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment returns the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_charm_rank_rank, null, false);
        modelView = new CharmRankModelView(mActivity, binding);
        binding.setModelView(modelView);
        // Loading starts as soon as the view is created.
        modelView.getData();
        return binding.getRoot();
    }

    /**
     * Lets the host reload the ranking; modelView is only set once onCreateView has run.
     */
    public void refreshData() {
        modelView.refresh();
    }
}
