/*
 * Binds a chat-room card in the discovery list: cover, heat count, bold room title, host name and
 * avatar, an optional type icon, and a lock marker for encrypted rooms. The room-id LiveData and
 * room type are held for outside callers; convert itself reads neither.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.ChatRoomListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class FindChatItemAdapter extends BaseQuickAdapter<ChatRoomListInfo.DataBean.ChatHostsBean, BaseViewHolder> {

    /**
     * Public LiveData exposed through getRoomId; nothing in this class posts to it.
     */
    public MutableLiveData<Integer> mRoomId = new MutableLiveData<>();
    private int roomtype;

    public MutableLiveData<Integer> getRoomId() {
        return mRoomId;
    }

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    public FindChatItemAdapter(int layoutResId, List<ChatRoomListInfo.DataBean.ChatHostsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomListInfo.DataBean.ChatHostsBean dataBean) {
        PicUtils.showPic((ImageView) helper.getView(R.id.img_live_cover), dataBean.getCover());
        // An empty theme falls back to the "no theme" placeholder, and an empty host nickname
        // falls back to the same placeholder.
        helper.setText(R.id.tv_hot, String.valueOf(dataBean.getHot()))
                .setText(R.id.tv_room_title, TextUtils.isEmpty(dataBean.getTheme()) ? "没有主题" : dataBean.getTheme())
                .setText(R.id.tv_name, !TextUtils.isEmpty(dataBean.getHostNickname()) ? dataBean.getHostNickname() : "没有主题");
        ImageView img = helper.getView(R.id.iv_head_photo);
        ((TextView) helper.getView(R.id.tv_room_title)).getPaint().setFakeBoldText(true);
        PicUtils.showPic(img, dataBean.getHostHeadPortrait());

        ImageView typeImgView = helper.getView(R.id.type_img_iv);
        // The type icon is hidden when the room has no icon URL; otherwise it is loaded and shown.
        if (TextUtils.isEmpty(dataBean.getIcon())) {
            typeImgView.setVisibility(View.GONE);
        } else {
            PicUtils.showPic(typeImgView, dataBean.getIcon());
            typeImgView.setVisibility(View.VISIBLE);
        }

        // The lock shows only when isEncryption is 1; any other value hides it.
        helper.setVisible(R.id.ic_lock, dataBean.getIsEncryption() == 1);
    }
}
