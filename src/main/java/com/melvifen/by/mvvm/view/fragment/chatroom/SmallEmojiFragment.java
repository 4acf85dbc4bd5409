/*
 * Shows one page of dynamic emoji from a list of SmallEmojiBean.DataBean items. The list is handed
 * to a model view bound to the layout, which is then asked to set the data. The list lives only in
 * a field set by the constructor and is not saved in arguments, so an instance made with the
 * no-argument constructor passes null to the model view.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.p.component_data.bean.SmallEmojiBean;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentSmallEmojiBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.SmallEmojiModelView;

import java.util.List;

/**
 * 动态表情
 */
public class SmallEmojiFragment extends MyBaseFragment {
    private SmallEmojiModelView modelView;
    private FragmentSmallEmojiBinding binding;
    private List<SmallEmojiBean.DataBean> mList;

    public SmallEmojiFragment(List<SmallEmojiBean.DataBean> list) {
        this.mList = list;
    }

    public SmallEmojiFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_small_emoji, container, false);
        modelView = new SmallEmojiModelView(mActivity, binding, mList);
        binding.setViewModel(modelView);
        // Called after the binding receives the model view, so the data is set on a bound layout.
        modelView.setData();
        return binding.getRoot();
    }
}
