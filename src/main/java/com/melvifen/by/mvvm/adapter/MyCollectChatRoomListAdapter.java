/*
 * Binds each chat-room entry to a row: cover image, hot count, and a bold title that falls back to
 * "没有主题" when the theme is empty. It also shows a type badge loaded from getChatName only when
 * that value is non-empty, plus a partying icon and a lock icon. A throttled click on the row
 * pushes the bound item into mRoomId, which the owning screen reads through getRoomId to learn
 * which room was tapped.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyCollectChatRoomListAdapter extends BaseQuickAdapter<UseJoinBean.DataBean.ListBean, BaseViewHolder> {

    private int roomtype;
    /**
     * Holds the most recently tapped row's item. It is written only by the click consumer in
     * convert, so observers receive one value per accepted tap.
     */
    public MutableLiveData<UseJoinBean.DataBean.ListBean> mRoomId =
            new MutableLiveData<>();

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }
    public MyCollectChatRoomListAdapter(int layoutResId, @Nullable List<UseJoinBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public MutableLiveData<UseJoinBean.DataBean.ListBean> getRoomId() {
        return mRoomId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UseJoinBean.DataBean.ListBean item) {
        ImageView img_home_banner = helper.getView(R.id.img_live_cover);
        PicUtils.showPic(img_home_banner, item.getCover());
        String hotTem = String.valueOf(item.getHot());
        helper.setText(R.id.tv_hot, hotTem)
                .setText(R.id.tv_room_title, TextUtils.isEmpty(item.getTheme()) ? "没有主题" : item.getTheme());
        TextView tv =  helper.getView(R.id.tv_room_title);
        tv.getPaint().setFakeBoldText(true);
        // The badge image source is the chat name value. When that value is empty, the next line
        // hides the badge.
        PicUtils.showPic(helper.getView(R.id.type_img_iv), item.getChatName());
        helper.setVisible(R.id.type_img_iv,!TextUtils.isEmpty(item.getChatName()));
        // Status 1 shows the partying icon and isEncryption 1 shows the lock; any other value
        // hides each icon.
        helper.setVisible(R.id.iv_partying, item.getStatus() == 1);
        helper.setVisible(R.id.iv_lock, item.getIsEncryption() == 1);


        // throttleFirst passes the first click and drops further clicks for
        // BanyouApplication.CLICK_CHATROOM_SECOND seconds. A burst of fast taps therefore emits
        // the item once.
        RxView.clicks(helper.getConvertView()).throttleFirst(BanyouApplication.CLICK_CHATROOM_SECOND, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mRoomId.setValue(item);
            }
        });
    }

}
