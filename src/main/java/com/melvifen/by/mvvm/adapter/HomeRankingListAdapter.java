/*
 * Binds rows of either a user ranking or a room ranking, chosen by setIsRoom. Room rows show the
 * theme, the cover and a collect button, while user rows show the nickname, the avatar and a
 * follow button. Visibility of the follow area and the in-room label is decided in later steps
 * that can hide what earlier ones showed. Tapping the in-room label pushes the row's room id into
 * mRoomId, which owners observe through getRoomId.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.RankingListBean;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeRankingListAdapter extends BaseQuickAdapter<RankingListBean, BaseViewHolder> {
    private Typeface face;
    private int listType;

    public MutableLiveData<Integer> mRoomId;

    private LocalUserUtils mLocalUserUtils;

    public HomeRankingListAdapter(Context mContext, int layoutResId, List<RankingListBean> data, int type) {
        super(layoutResId, data);
        // mContext is set here because the constructor loads the font asset before any view holder
        // exists.
        this.mContext = mContext;
        face = Typeface.createFromAsset(this.mContext.getAssets(), "fonts/Roboto-Medium-12.ttf");
        mLocalUserUtils = new LocalUserUtils();
        mRoomId = new MutableLiveData<>();
        listType = type;
    }

    public MutableLiveData<Integer> getRoomId() {
        return mRoomId;
    }

    private boolean isRoom;


    @Override
    protected void convert(BaseViewHolder helper, RankingListBean item) {

        ImageView headImage = helper.getView(R.id.user_img_head);
        PicUtils.showHeadPic(mContext, headImage, item.getHeadPortrait(), 0);

        TextView nikeNameTV = helper.getView(R.id.nikeName_tv);
        nikeNameTV.getPaint().setFakeBoldText(true);
        TextView rankingNumber = helper.getView(R.id.ranking_number_tv);
        // Position 0 shows 3 and position 1 shows 4.
        rankingNumber.setText(String.valueOf(helper.getAdapterPosition() + 3));
        rankingNumber.setTypeface(face);


        // Room rows never show the label. A user row hides it only when the room id is -1 and the
        // status is not "1", so room -1 with status "1" still shows it.
        if (isRoom) {
            helper.setGone(R.id.in_room_tv, false);
        } else {
            if (item.getRoomId() == -1 && !"1".equals(item.getStatus())) {
                helper.setGone(R.id.in_room_tv, false);
            } else {
                helper.setGone(R.id.in_room_tv, true);
            }
        }

        helper.addOnClickListener(R.id.layout_attention);
        helper.addOnClickListener(R.id.user_img_head);
        if (isRoom) {
            //房间集合 房间名字 房间图片
            nikeNameTV.setText(item.getTheme());

            //是否收藏了语音房
            if ("1".equals(item.getIsCollect() + "")) {
                helper.setGone(R.id.layout_attention,false);
            } else {
                helper.setGone(R.id.layout_attention, true);
            }
            PicUtils.showPicWithCircle(mContext, headImage, item.getCover(), 0);

        } else {
            //人员集合 人员昵称 人员头像
            nikeNameTV.setText(item.getNickName());
            PicUtils.showPicWithCircle(mContext, headImage, item.getHeadPortrait(), 0);

            // The button is also hidden on the local user's own row, found by comparing uid
            // strings.
            if ("1".equals(item.getIsFollow()) || mLocalUserUtils.getUid().equals(item.getId())) {
                helper.setGone(R.id.layout_attention, false);
            } else {
                helper.setGone(R.id.layout_attention, true);
            }
        }
        // Only the first tap in each CLICK_CHATROOM_SECOND-second window sets a value, and that
        // value is the room id of the item bound here.
        RxView.clicks(helper.getView(R.id.in_room_tv))
                .throttleFirst(BanyouApplication.CLICK_CHATROOM_SECOND, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mRoomId.setValue(item.getRoomId());
            }
        });

        // List types 1 to 4 hide both controls, whatever the earlier steps decided.
        if (listType == 1 || listType == 2) {
            helper.setGone(R.id.layout_attention, false);
            helper.setGone(R.id.in_room_tv, false);
        }

        if (listType == 3 || listType == 4) {
            helper.setGone(R.id.layout_attention, false);
            helper.setGone(R.id.in_room_tv, false);
        }

        // Anonymous entries hide the follow button even in list types that would show it.
        if (item.getIsAnonymous()== 1){
            helper.setGone(R.id.layout_attention, false);
        }


    }

    public void setIsRoom(boolean isRoom) {
        this.isRoom = isRoom;
    }

}
