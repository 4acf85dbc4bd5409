/*
 * Shows a user's privilege cards with the card name, expiry, remaining-use counters and an on/off
 * status icon, and exposes the status icon and delete area as child click targets. The card image
 * loads asynchronously through Glide as a bitmap, and its width is set from the loaded bitmap's
 * shape. A view tag ties each image view to the item it was bound for, so a late load never lands
 * in a recycled row.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;

import java.util.List;

public class MyVipCardListAdapter extends MyBaseQuickAdapter<ChatRoomVipCardList.DataBean, BaseViewHolder> {

    public MyVipCardListAdapter(Context context, List<ChatRoomVipCardList.DataBean> data) {
        super(context, R.layout.item_my_privilege, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChatRoomVipCardList.DataBean item) {
        helper.setText(R.id.card_name_tv, item.getName());
        // Type 2 shows a fixed label in place of the end time.
        if (item.getType() == 2) {
            helper.setText(R.id.end_time_tv, "永久");
        } else {
            helper.setText(R.id.end_time_tv, item.getEndTime());
        }
        // Shown as remaining over total, for example 3 left of 10 gives "3/10"; the daily counter
        // below uses the same form.
        helper.setText(R.id.remain_Count_tv, item.getTotalRemainCount() + "/" + item.getTotalCount());
        helper.setText(R.id.day_count_tv, item.getDailyRemainCount() + "/" + item.getDailyCount());
        ImageView imgView = helper.getView(R.id.card_status_iv);
        // Only status 1 gets the open icon; every other value shows the off icon.
        if (item.getCardStatus() == 1) {
            imgView.setImageResource(R.drawable.icon_mic_open);
        } else {
            imgView.setImageResource(R.drawable.activity_off);
        }
        helper.addOnClickListener(R.id.card_status_iv);
        helper.addOnClickListener(R.id.ll_del);

        ImageView privilege_img = helper.getView(R.id.privilege_img);
        // Records which item this image view now shows so the async callback can detect recycling.
        privilege_img.setTag(R.id.privilege_img, item);
        Glide.with(mContext.getApplicationContext()).asBitmap().load(item.getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The row may have been rebound to another item before the bitmap arrived;
                        // if so, the result is dropped.
                        if (privilege_img.getTag(R.id.privilege_img) != item) {
                            return;
                        }
                        privilege_img.setImageBitmap(bitmap);
                        ViewGroup.LayoutParams para = privilege_img.getLayoutParams();
                        // Width follows aspect ratio: square uses dp_194, wider than tall uses -1
                        // (MATCH_PARENT), and taller than wide uses dp_108. For example, a 300×200
                        // bitmap takes the full width.
                        if (bitmap.getWidth() == bitmap.getHeight()) {
                            para.width = (int) mContext.getResources().getDimension(R.dimen.dp_194);
                            privilege_img.setLayoutParams(para);
                        } else if (bitmap.getWidth() > bitmap.getHeight()) {
                            para.width = -1;
                            privilege_img.setLayoutParams(para);
                        } else {
                            para.width = (int) mContext.getResources().getDimension(R.dimen.dp_108);
                            privilege_img.setLayoutParams(para);
                        }
                    }
                });
    }
}
