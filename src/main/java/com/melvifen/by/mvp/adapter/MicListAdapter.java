/*
 * Binds each MicroInfo seat to a chat-room seat row, where a seat with a head portrait counts as
 * occupied and is drawn with its avatar at full opacity, and a seat without one is dimmed and
 * shows a placeholder image. updateTalkingUser takes the uids that are currently speaking, sets
 * each seat's isTalk flag from that list and then redraws every row, so convert can show the
 * talking or closed-mic icon.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

public class MicListAdapter extends MyBaseQuickAdapter<MicroInfo, BaseViewHolder> {

    /**
     * Opacity for a row: vacant seats are drawn at 0.2 and occupied seats at 1.
     */
    private float alpha = 0.2f, noAlpha = 1f;

    public MicListAdapter(Context context, List<MicroInfo> data) {
        super(context, R.layout.item_chat_room_visitor, data);
        this.mMicroInfos = data;
        dataSum = data.size();
    }

    private List<MicroInfo> mMicroInfos;
    private int dataSum;

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo item) {
        ImageView view = helper.getView(R.id.user_head);
        TextView textView = helper.getView(R.id.user_name);
        View layoutRoot = helper.getView(R.id.layout_root);
        //头像
        if (!TextUtils.isEmpty(item.getHeadPortrait())) {
            // The same head-portrait test also sets the row's alpha and whether the user-type and
            // gift views show, so these always change together.
            PicUtils.showPicWithCircle(mContext,
                    helper.getView(R.id.user_head), "" + item.getHeadPortrait(), R.drawable.ic_default_face);
            layoutRoot.setAlpha(noAlpha);
            // In this adapter library, the boolean passed to setGone means visible, so the type
            // label and gift layout show only on occupied seats.
            helper.setGone(R.id.tv_user_type, true);
            helper.setGone(R.id.layout_gift, true);
        } else {
            view.setImageResource(R.drawable.ic_seat_no_person);
            layoutRoot.setAlpha(alpha);
            helper.setGone(R.id.tv_user_type, false);
            helper.setGone(R.id.layout_gift, false);
        }
        //号码牌
        String name = helper.getLayoutPosition() + 1 + "号麦位";
        // The seat label is used only when there is no nickname. The one-based number is added as
        // an int before the text is joined, so layout position 2 gives "3号麦位".
        helper.setText(R.id.user_name, TextUtils.isEmpty(item.getNickname()) ? name : item.getNickname());
        //语音动画
        helper.getView(R.id.is_talk).setVisibility(item.isTalk && !TextUtils.isEmpty(item.getUid()) ? View.VISIBLE : View.GONE);

        ImageView imageView = helper.getView(R.id.is_talk);
        // This block overrides the visibility set just above: a seat with a uid shows the icon when talking or mic-closed.
        // The closed-mic icon is applied last, so it wins when both flags are set.
        if (TextUtils.isEmpty(item.getUid())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(item.isTalk || item.isCloseMic ? View.VISIBLE : View.GONE);
            if (item.isTalk) {
                imageView.setImageResource(R.drawable.ic_voice_talking);
            }
            if (item.isCloseMic) {
                imageView.setImageResource(R.drawable.ic_close_mic);
            }
        }
    }

    public void updateTalkingUser(ArrayList<String> uidList) {
        List<MicroInfo> microInfoList = getData();
        for (MicroInfo info : microInfoList) {
            // A seat counts as talking only when it has a uid that appears in uidList, so seats
            // without a uid are always reset to false.
            info.isTalk = !TextUtils.isEmpty(info.getUid()) && uidList.contains(String.valueOf(info.getUid()));
        }
        // Every row is redrawn because any seat's flag may have changed.
        notifyDataSetChanged();
    }
}
