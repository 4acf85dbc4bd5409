/*
 * Binds game-room rows and reports the tapped room through a LiveData instead of a listener. Each
 * bind rebuilds a strip of up to 8 overlapping avatars from the room's head portraits. It then
 * sets the title, heat, person count, type icon and lock badge. It also subscribes a throttled
 * click stream on the row view that posts the whole room item to mRoomId. Observers get that
 * LiveData from getRoomId or from the public field.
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
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_data.bean.ChatRoomListInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatRoomGameListAdapter extends BaseQuickAdapter<ChatRoomListInfo.DataBean.ChatHostsBean, BaseViewHolder> {
    /**
     * Holds the last tapped room; the public field and getRoomId return the same instance.
     */
    public MutableLiveData<ChatRoomListInfo.DataBean.ChatHostsBean> mRoomId = new MutableLiveData<>();
    private int roomtype;

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    public MutableLiveData<ChatRoomListInfo.DataBean.ChatHostsBean> getRoomId() {
        return mRoomId;
    }

    public ChatRoomGameListAdapter(int layoutResId, List<ChatRoomListInfo.DataBean.ChatHostsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomListInfo.DataBean.ChatHostsBean item) {
        PicUtils.showPic((ImageView) helper.getView(R.id.img_live_cover), item.getCover());
        helper.setText(R.id.tv_hot, String.valueOf(item.getHot()))
                .setText(R.id.tv_room_title, TextUtils.isEmpty(item.getTheme()) ?
                        "没有主题" : item.getTheme());
        FrameLayout rl = helper.getView(R.id.mFrameLayout);
        // Avatar views are created anew on each bind, so the ones left on a recycled row are
        // removed first.
        rl.removeAllViews();
        // getHeadPortraits must not be null; an empty list draws no avatars.
        if (item.getHeadPortraits().size() > 0) {
            // The start offset uses the number of avatars drawn, capped at 8. With 10 avatars the
            // first margin is 84dp and the last one drawn is at 0dp.
            int marginl = ScreenUtils.dip2px(mContext, (Math.min(item.getHeadPortraits().size(), 8) - 1) * 12);
            // at most 8 avatars are shown
            for (int i = 0; i < item.getHeadPortraits().size() && i != 8; i++) {
                // Each avatar is a 20dp circle with a 0.5dp white border, placed only by its left
                // margin inside the FrameLayout. Children added later are drawn on top.
                CircleImageView shapeImageView = new CircleImageView(mContext);
                shapeImageView.setBorderColor(Color.parseColor("#ffffff"));
                shapeImageView.setBorderWidth(ScreenUtils.dip2px(mContext, 0.5f));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.dip2px(mContext, 20f), ScreenUtils.dip2px(mContext, 20f));
                lp.setMargins(marginl, 0, 0, 0);
                PicUtils.showPic(shapeImageView, item.getHeadPortraits().get(i));
                rl.addView(shapeImageView, lp);
                // Each avatar sits 12dp further left than the one before. With 3 portraits the
                // margins are 24dp, 12dp and 0dp, so the first portrait ends up rightmost.
                marginl -= ScreenUtils.dip2px(mContext, 12f);
            }
        }
        // The count uses the full list size, so 10 portraits show "10人" even though only 8 avatars
        // are drawn.
        helper.setText(R.id.count_room_person_tv, item.getHeadPortraits().size() + "人");
        TextView title = helper.getView(R.id.tv_room_title);
        //加粗
        title.getPaint().setFakeBoldText(true);
        ImageView typeImg = helper.getView(R.id.type_img_iv);
        // The icon shows only when a non-empty icon string is present; in every other case it
        // stays GONE.
        typeImg.setVisibility(View.GONE);
        if(TextUtils.isEmpty(item.getIcon())){
            typeImg.setVisibility(View.GONE);
        }else{
            PicUtils.showPic(typeImg,item.getIcon());
            typeImg.setVisibility(View.VISIBLE);
        }
        // setVisible leaves the view INVISIBLE when false, so the lock badge keeps its space and
        // appears only when isEncryption is exactly 1.
        helper.setVisible(R.id.ic_lock, 1 == item.getIsEncryption());
       //点击事件
        RxView.clicks(helper.getConvertView()).throttleFirst(BanyouApplication.CLICK_CHATROOM_SECOND, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Posts the whole row item, not only its id; setValue notifies active observers
                // straight away on the main thread, where view clicks are delivered.
                mRoomId.setValue(item);
            }
        });
    }

}
