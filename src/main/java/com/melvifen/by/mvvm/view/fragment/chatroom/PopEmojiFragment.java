package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentPopEmojiBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.PopEmojiModeView;

/**
 * 表情Fragment
 */
public class PopEmojiFragment extends MyBaseFragment {
    private PopEmojiModeView modeView;
    private int roomId;

    /**
     * Room whose dynamic expression list is requested each time the view is created. It is kept
     * in the arguments, so a fragment the framework recreates asks for the same room's list.
     */
    public PopEmojiFragment(int roomId) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the fragment.
     */
    public PopEmojiFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getInt("roomId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPopEmojiBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pop_emoji, container, false);
        binding.indicator.setViewPager(binding.viewpager);
        modeView = new PopEmojiModeView(mActivity, binding, this);
        // Runs on every view creation, so the list is reloaded whenever the view is rebuilt.
        modeView.getDynamicExpressionList(roomId);
        return binding.getRoot();
    }

}
