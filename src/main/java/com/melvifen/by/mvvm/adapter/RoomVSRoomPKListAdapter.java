/*
 * Binds each row of a room-versus-room PK list with a rank number, the participant's name and head
 * picture, and the name and picture of the first entry in its boss list. The caller passes the
 * current room id through setRoomId. Each bind compares the row's room id with that value and
 * strokes both pictures blue-ish for the current room and red-ish for the other. Because roomId is
 * read only at bind time, rows already on screen keep their old stroke until they are rebound.
 */
package com.melvifen.by.mvvm.adapter;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RoomVSRoomPKListAdapter extends BaseQuickAdapter<StartRoomVsRoomPkBean.RoomVsRoomPkBean.ListBean, BaseViewHolder> {

    /**
     * Compared with each item's room id in convert; it is 0 until setRoomId is called.
     */
    private int roomId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * The row layout is fixed, and the given list becomes the base adapter's data.
     */
    public RoomVSRoomPKListAdapter(  List<StartRoomVsRoomPkBean.RoomVsRoomPkBean.ListBean> gamePKBeanList) {
        super(R.layout.item_pk_room_vs_room_gift_layout, gamePKBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartRoomVsRoomPkBean.RoomVsRoomPkBean.ListBean item) {
        ShapeImageView nikeHeadIv = helper.getView(R.id.item_nike_head_iv);
        ShapeImageView sendGiftIv = helper.getView(R.id.item_send_gift_iv);
        // The rank label is the adapter position plus 2, so the row at position 0 reads "2" and
        // the row at position 1 reads "3".
        helper.setText(R.id.tv_pos,String.valueOf(helper.getAdapterPosition() + 2));
        helper.setText(R.id.item_nike_name_tv,item.getNickName());
        // Reads the first boss entry; an item with no boss list shows an empty name and the default picture.
        boolean hasBoss = item.getBossList() != null && !item.getBossList().isEmpty();
        helper.setText(R.id.item_send_gift_name_tv, hasBoss ? item.getBossList().get(0).getNickName() : "");
        PicUtils.showHeadPic(mContext,nikeHeadIv, item.getHeadPortrait(), R.drawable.ic_default_play_with);
        PicUtils.showHeadPic(mContext,sendGiftIv, hasBoss ? item.getBossList().get(0).getHeadPortrait() : null, R.drawable.ic_default_play_with);
        Log.e("roomID","roomID1-----"+item.getRoomId()+"roomId-----"+roomId);
        // Both pictures get the same stroke colour, so a row's two avatars always match its room
        // side.
        if (item.getRoomId() == roomId){
            nikeHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(mContext,R.color.c_0088ff)).intoBackground();
            sendGiftIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(mContext,R.color.c_0088ff)).intoBackground();
        }else {
            nikeHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(mContext,R.color.c_ff002a)).intoBackground();
            sendGiftIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(mContext,R.color.c_ff002a)).intoBackground();
        }
    }
}
