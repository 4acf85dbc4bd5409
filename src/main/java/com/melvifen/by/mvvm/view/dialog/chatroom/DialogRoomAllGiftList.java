/*
 * Shows a chat room's gift records and lets the user filter them. It keeps two lists: giftMsgs
 * holds every record and selectGift holds the rows the adapter displays. Records can arrive
 * through setGiftListData or setSelectGift before the view exists, so both lists fill even while
 * adapter is still null. Tapping the title opens PopScreenGiftList, and the chosen filter index
 * rebuilds selectGift from giftMsgs. Tapping a row hands that row's sender id to the registered
 * ItemOnclick.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.CustomGiftMsg;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.RoomAllGiftListAdapter;
import com.melvifen.by.pop.PopScreenGiftList;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室全部礼物记录列表
 */
public class DialogRoomAllGiftList extends NiceDialog {
    /**
     * Unfiltered record of every entry added; the filter popup rebuilds selectGift from this list.
     */
    private List<CustomGiftMsg.ReceiveListBean> giftMsgs = new ArrayList<>();
    private RoomAllGiftListAdapter adapter;
    private TextView titleTv;
    private RecyclerView giftAllRecyclerView;
    /**
     * Rows the adapter displays: the same entries as giftMsgs when type is 0, otherwise only
     * entries priced at 10000 or more.
     */
    private List<CustomGiftMsg.ReceiveListBean> selectGift = new ArrayList<>();
    private PopScreenGiftList screenGiftListPop;
    /**
     * Filter mode: 0 shows all gifts, and any other value keeps only gifts priced at 10000 or
     * more.
     */
    private int type;
    private ItemOnclick itemOnclick = null;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        giftAllRecyclerView = holder.getView(R.id.gift_all_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter is built on selectGift, so a clicked position indexes that filtered list.
        adapter = new RoomAllGiftListAdapter(selectGift);
        giftAllRecyclerView.setLayoutManager(layoutManager);
        giftAllRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemOnclick != null) {
                    // The position refers to selectGift, so under a filter the id comes from the
                    // filtered row, not from giftMsgs.
                    itemOnclick.itemOnclick(selectGift.get(position).getSendUserId());
                }
            }
        });

        titleTv = holder.getView(R.id.screen_gift_tv);
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenGiftListPop = null;
                // A new popup is built on each tap and given the current type so it can start from
                // the active choice.
                screenGiftListPop = new PopScreenGiftList(DialogRoomAllGiftList.this);
                screenGiftListPop.setStatus(type);
                screenGiftListPop.setPopScreenGiftInterface(new PopScreenGiftList.PopScreenGiftInterface() {
                    @Override
                    public void currSelectStatus(int index) {
                        type = index;
                        // The list is rebuilt from giftMsgs each time; for example, prices 500,
                        // 10000 and 12000 with type 1 keep 10000 and 12000, since the test is >=.
                        selectGift.clear();
                        if (type == 0) {
                            selectGift.addAll(giftMsgs);
                            titleTv.setText("全部礼物");
                        } else {
                            titleTv.setText("10000星钻以上礼物");
                            for (int i = 0; i < giftMsgs.size(); i++) {
                                if (giftMsgs.get(i).getGiftPrice() >= 10000) {
                                    selectGift.add(giftMsgs.get(i));
                                }
                            }
                        }
                        adapter.setNewData(selectGift);
                        screenGiftListPop.dismiss();
                    }
                });
                screenGiftListPop.show(titleTv);
            }
        });

        // Restores the title from type whenever the dialog view is rebuilt.
        if (type == 0) {
            titleTv.setText("全部礼物");
        } else {
            titleTv.setText("10000星钻以上礼物");
        }

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_all_send_gift_list_layout;
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void itemOnclick(String id);
    }


    /**
     * One LiveGiftMsg can name several receivers, and each becomes its own row carrying the shared
     * gift, sender and time fields. Every row is inserted at index 0, so for receivers A then B
     * the list begins B, A, followed by older rows. The current type decides whether the row also
     * goes into selectGift.
     */
    public void setGiftListData(LiveGiftMsg bean) {
        for (int i = 0; i < bean.getList().size(); i++) {
            CustomGiftMsg.ReceiveListBean showGift = new CustomGiftMsg.ReceiveListBean();
            showGift.setReceiveId(bean.getList().get(i).getReceiveId());
            showGift.setReceiveHeadPortrait(bean.getList().get(i).getReceiveHeadPortrait());
            showGift.setReceiveName(bean.getList().get(i).getReceiveName());
            showGift.setLocalTime(bean.getLocalTime());
            showGift.setGiftPrice(bean.getGiftPrice());
            showGift.setGiftName(bean.getGiftName());
            showGift.setGiftImg(bean.getGiftImg());
            showGift.setGiftCount(bean.getGiftCount());
            showGift.setSendUserHeadPortrait(bean.getSendUserHeadPortrait());
            showGift.setSendUserName(bean.getSendUserName());
            showGift.setSendUserId(bean.getSendUserId());
            showGift.setBlindBox(bean.isBlindBox());
            giftMsgs.add(0, showGift);
            if (type == 0) {
                selectGift.add(0, showGift);
            } else {
                if (showGift.getGiftPrice() >= 10000) {
                    selectGift.add(0, showGift);
                }
            }
        }

        // adapter is null until convertView runs; the rows stay in the lists and are shown once
        // the view is built.
        if (adapter != null) {
            adapter.setNewData(selectGift);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        return super.show(fragmentManager).setWidth(310).setHeight(350).setGravity(Gravity.CENTER);
    }

    public List<CustomGiftMsg.ReceiveListBean> getGiftList() {
        return giftMsgs;
    }

    /**
     * Appends newData to the end of both lists, without applying the current type filter.
     */
    public void setSelectGift(List<CustomGiftMsg.ReceiveListBean> newData) {
        selectGift.addAll(newData);
        giftMsgs.addAll(newData);
        if (adapter != null) {
            adapter.setNewData(selectGift);
            adapter.notifyDataSetChanged();
        }
    }

}
