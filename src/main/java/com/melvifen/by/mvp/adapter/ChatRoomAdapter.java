/*
 * Binds chat-room search results with a cover and a theme, and passes a tap on a room to an
 * optional listener along with that room's id.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.SearchResultInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class ChatRoomAdapter extends MyBaseQuickAdapter<SearchResultInfo.DataBean.ChatRoomListBean, BaseViewHolder> {
    private ChatRoomClickListener chatRoomClickListener;
    public ChatRoomAdapter(Context context,List<SearchResultInfo.DataBean.ChatRoomListBean> data) {
        super(context,R.layout.item_chat_room_serach,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultInfo.DataBean.ChatRoomListBean item) {
        PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.img_live_cover),  item.getCover() + "");
        // A null or empty theme shows the fixed placeholder text instead.
        helper.setText(R.id.tv_room_title,TextUtils.isEmpty(item.getTheme()) ? "没有主题" : item.getTheme());
        // The click handler is attached only while binding. Rows bound before
        // setChatRoomClickListener is called get no handler until they are rebound, and a recycled
        // view keeps whatever handler it already had when the listener is null.
        if(this.chatRoomClickListener != null){
            helper.getView(R.id.rl_chat_room).setOnClickListener(view -> chatRoomClickListener.onClickChatRoom(item.getRoomid()));
        }
    }



    public void setChatRoomClickListener(ChatRoomClickListener chatRoomClickListener){
        this.chatRoomClickListener = chatRoomClickListener;
    }

    public interface ChatRoomClickListener{
        void onClickChatRoom(int roomId);
    }
}
