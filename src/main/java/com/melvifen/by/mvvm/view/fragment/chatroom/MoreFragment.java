/*
 * Shows the chat room type entries passed in under the "data" argument and publishes the type of
 * whichever entry is tapped. The parcelable list from the arguments feeds an adapter on the
 * layout's RecyclerView, and a row click writes that entry's type into a LiveData that other code
 * gets through the getter and observes.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentMoreBinding;
import com.melvifen.by.mvvm.adapter.MoreChatRoomAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MoreChatRoomTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组Fragment
 */
public class MoreFragment extends MyBaseFragment {
    private FragmentMoreBinding binding;
    private MoreChatRoomAdapter mMoreChatRoomAdapter;
    /**
     * Replaced in onCreateView by the argument list, so the empty list is only seen before the
     * view is created.
     */
    private List<MoreChatRoomTypeBean> data = new ArrayList<>();
    /**
     * Holds only the last tapped type, so an observer that attaches late sees just the latest tap.
     */
    private MutableLiveData<Integer> mIntegerMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getIntegerMutableLiveData() {
        return mIntegerMutableLiveData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_more, container, false);
        // The fragment must be created with arguments that hold a parcelable list under "data".
        data = getArguments().getParcelableArrayList("data");
        mMoreChatRoomAdapter = new MoreChatRoomAdapter(R.layout.item_chat_room_more, data);
        binding.recyclerview.setAdapter(mMoreChatRoomAdapter);
        mMoreChatRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter shows, so tapping the third row
                // posts data.get(2).getType().
                mIntegerMutableLiveData.setValue(data.get(position).getType());
            }
        });
        return binding.getRoot();
    }
}
