/*
 * Base fragment for a seat list. It holds the seat list, the host seat, the room info and an item
 * click listener, which callers set and subclasses read through the public fields. The hooks for
 * gift scores, voice volume and per-seat emoji are empty or only store the list here, and
 * subclasses override them to update their views. getPositionView hands the uid to the abstract
 * getAdapter, which returns the matching seat's view.
 */
package com.melvifen.by.mvvm.view.activity.chatroom.micmode;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认麦位 麦包
 */
public abstract class BaseChatMicListFragment extends MyBaseFragment {

    /**
     * Public, so subclasses and callers read these fields directly as well as through the
     * accessors.
     */
    public List<MicroInfo> mMicroInfos;
    public MicroInfo hostMicroInfo;
    public ChatRoomInfo.DataBean mChatRoomInfo;
    public OnMicListItemClickListener itemClickListener;

    public void setMicroInfos(List<MicroInfo> data) {
        mMicroInfos = data;
    }

    /**
     * The base only stores the list; subclasses override this to refresh the shown gift scores.
     */
    public void setMicroInfosGiftScore(List<MicroInfo> data) {
        mMicroInfos = data;
    }

    /**
     * Does nothing here; subclasses that show speaking levels override it.
     */
    public void setMicListVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {

    }

    public OnMicListItemClickListener getItemClickListtener() {
        return itemClickListener;
    }

    public void setItemClickListtener(OnMicListItemClickListener itemClickListtener) {
        this.itemClickListener = itemClickListtener;
    }

    public List<MicroInfo> getmMicroInfos() {
        return mMicroInfos;
    }

    public void setChatRoomInfo(ChatRoomInfo.DataBean mChatRoomInfo) {
        this.mChatRoomInfo = mChatRoomInfo;
    }

    public void setHostMicroInfo(MicroInfo hostMicroInfo) {
        this.hostMicroInfo = hostMicroInfo;
    }

    public View getPositionView(String uid) {
        return getAdapter(uid);
    }

    /**
     * Subclasses return the view tied to the seat with this uid, or null when no seat matches.
     */
    protected abstract View getAdapter(String uid);

    public void setPositionMicroInfos(SendSmallEmojiBean bean, MicroInfo.RandomNumberBean randomNumberBean) {

    }

    /**
     * 麦位item点击回调
     */
    public interface OnMicListItemClickListener {

        /**
         * Has the same arguments as an adapter item click, so a click can be passed straight
         * through.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
