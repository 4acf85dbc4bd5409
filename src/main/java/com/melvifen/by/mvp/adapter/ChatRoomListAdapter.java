/*
 * Binds chat-room list rows and reports the tapped room through a LiveData. A row shows the host's
 * own head photo and nickname, or a strip of overlapping host avatars when more than one host is
 * on microphone and the chat type is not 4. Each bind then fills the cover, heat, theme, optional
 * display ID, type icon and lock badge. It also subscribes a throttled click stream on the row
 * view that posts the item to mRoomId, which getRoomId returns.
 */
package com.melvifen.by.mvp.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_data.bean.ChatRoomListInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatRoomListAdapter extends BaseQuickAdapter<ChatRoomListInfo.DataBean.ChatHostsBean, BaseViewHolder> {
    /**
     * Public and also returned by getRoomId; both give the same LiveData instance.
     */
    public MutableLiveData<ChatRoomListInfo.DataBean.ChatHostsBean> mRoomId = new MutableLiveData<>();
    private int roomtype;

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    public MutableLiveData<ChatRoomListInfo.DataBean.ChatHostsBean> getRoomId() {
        return mRoomId;
    }

    public ChatRoomListAdapter(int layoutResId, List<ChatRoomListInfo.DataBean.ChatHostsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomListInfo.DataBean.ChatHostsBean item) {
        FrameLayout rl = helper.getView(R.id.mFrameLayout);
        ImageView ivHead = helper.getView(R.id.iv_head_photo);
        rl.removeAllViews();
        // The single-host layout is used for a null, empty or one-entry microphone list, and for
        // chat type 4 whatever the list holds. Only two or more hosts in another chat type get the
        // avatar strip.
        if (null == item.getMicrophoneHostList() || item.getMicrophoneHostList().isEmpty()
                || item.getMicrophoneHostList().size() <= 1 || item.getChatType() == 4) {
            rl.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            // In this library setGone with true shows the view, so the nickname is visible here
            // and hidden in the else branch.
            helper.setGone(R.id.tv_name, true);
            PicUtils.showHeadPic(mContext, ivHead, item.getHostHeadPortrait(), R.drawable.ic_default_play_with);
            // The nickname falls back to the same placeholder text used for an empty theme.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getHostNickname()) ? "没有主题" : item.getHostNickname());
        } else {
            rl.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.GONE);
            helper.setGone(R.id.tv_name, false);
            // Hosts are drawn from last to first, each 14dp further left. With 3 hosts, host 2
            // sits at 28dp, host 1 at 14dp and host 0 at 0dp. Because host 0 is added last, it is
            // drawn on top of the others.
            int marginl = ScreenUtils.dip2px(mContext, (item.getMicrophoneHostList().size() - 1) * 14);
            for (int i = item.getMicrophoneHostList().size() - 1; i > -1; i--) {
                ShapeImageView shapeImageView = new ShapeImageView(mContext);
                // Each avatar is a 22dp view whose background is a circle, since the radius of 100
                // exceeds its size, with a 0.5dp light border.
                shapeImageView.getShapeDrawableBuilder()//通过 Builder 来设置 Shape 效果
                        .setRadius(100f)//圆角大小
                        .setStrokeSize(ScreenUtils.dip2px(mContext, 0.5f))//边框多少
                        .setStrokeColor(Color.parseColor("#f5f5f5"))//边框颜色
                        .intoBackground();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.dip2px(mContext, 22f), ScreenUtils.dip2px(mContext, 22f));
                lp.setMargins(marginl, 0, 0, 0);
                PicUtils.showHeadPic(mContext, shapeImageView, item.getMicrophoneHostList().get(i).getHeadPortrait(), R.drawable.ic_default_play_with);
                rl.addView(shapeImageView, lp);

                marginl -= ScreenUtils.dip2px(mContext, 14f);
            }
        }
        // The cover is drawn with a corner value of 12 and falls back to the default image.
        PicUtils.showPicWithRound(mContext, (ImageView) helper.getView(R.id.img_live_cover), item.getCover(), 12, R.drawable.ic_default_play_with);
        helper.setText(R.id.tv_hot, String.valueOf(item.getHot()))
                .setText(R.id.tv_room_title, TextUtils.isEmpty(item.getTheme()) ?
                        "没有主题" : item.getTheme());
        // The display ID row shows only when an ID is present and then gets the "ID " prefix, for
        // example "ID 1024".
        helper.setGone(R.id.tv_room_id, !TextUtils.isEmpty(item.getShowRoomId()));
        if (!TextUtils.isEmpty(item.getShowRoomId())) {
            helper.setText(R.id.tv_room_id, "ID " + item.getShowRoomId());
        }
        TextView title = helper.getView(R.id.tv_room_title);
        //加粗
        title.getPaint().setFakeBoldText(true);
        ImageView typeImg = helper.getView(R.id.type_img_iv);
        if (TextUtils.isEmpty(item.getIcon())) {
            typeImg.setVisibility(View.GONE);
        } else {
            PicUtils.showPic(typeImg, item.getIcon());
            typeImg.setVisibility(View.VISIBLE);
        }
        // The lock badge is visible only when isEncryption is 1 and otherwise INVISIBLE, so it
        // keeps its space.
        helper.setVisible(R.id.ic_lock, 1 == item.getIsEncryption());
        RxView.clicks(helper.getConvertView())
                .throttleFirst(BanyouApplication.CLICK_CHATROOM_SECOND, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Posts the whole tapped item; observers of getRoomId receive the latest
                        // tapped room on the main thread.
                        mRoomId.setValue(item);
                    }
                });
    }
}
