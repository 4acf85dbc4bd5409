/*
 * Shows a list of VIP card items in a three-column grid and passes each tapped card, with its
 * view, to a click listener. The factory puts the list into the fragment arguments and keeps the
 * listener in a field. The base class then calls initView to bind the RecyclerView before initData
 * reads the list back, attaches the adapter and wires the item taps.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ChatRoomSendPrivilegeAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;

import java.util.ArrayList;
import java.util.List;

public class SendPrivilegeFragment extends BaseFragment {
    private RecyclerView mGiftRv;
    private VIPCardClickListener cardClickListener;

    public static SendPrivilegeFragment newInstance(List<ChatRoomVipCardList.DataBean> list, VIPCardClickListener cardClickListener) {
        Bundle args = new Bundle();
        // The cast requires the caller's list to be an ArrayList of Parcelable items, and the key
        // must match the one read back in initData.
        args.putParcelableArrayList("Privilege", (ArrayList<? extends Parcelable>) list);
        SendPrivilegeFragment fragment = new SendPrivilegeFragment(cardClickListener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener lives only in this field and not in the arguments, so an instance made by the
     * no-argument constructor has none, and the null check in initData drops its taps.
     */
    private SendPrivilegeFragment(VIPCardClickListener cardClickListener){
        this.cardClickListener = cardClickListener;
    }

    public SendPrivilegeFragment(){

    }

    @Override
    protected void initView() {
        mGiftRv = (RecyclerView) bindViewById(R.id.gift_rv);
    }

    @Override
    protected void initData() {
        List<ChatRoomVipCardList.DataBean> list = getArguments().getParcelableArrayList("Privilege");
        ChatRoomSendPrivilegeAdapter adapter = new ChatRoomSendPrivilegeAdapter(mContext, list);
        mGiftRv.setAdapter(adapter);
        // Three columns, so for example seven cards fill two full rows and one card on a third
        // row.
        mGiftRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ChatRoomVipCardList.DataBean dataBean = (ChatRoomVipCardList.DataBean) baseQuickAdapter.getItem(i);
            if (cardClickListener != null) {
                cardClickListener.click(view, dataBean);
            }
        });
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.gift_child;
    }

    @Override
    protected void setListener() {

    }

    public interface VIPCardClickListener{
        void click(View view, ChatRoomVipCardList.DataBean dataBean);
    }
}
