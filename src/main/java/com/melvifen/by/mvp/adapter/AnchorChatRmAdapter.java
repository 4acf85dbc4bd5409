/*
 * Fills each chat-room search result with a rounded cover, a theme title, a type icon, a display
 * ID and a hot value. It hides the divider under the last row. Taps on a room card are passed to
 * an optional ChatRoomClickListener as the room id.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.SearchResultInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class AnchorChatRmAdapter extends MyBaseQuickAdapter<SearchResultInfo.DataBean.ChatRoomListBean, BaseViewHolder> {

    /**
     * The same list given to the base adapter is kept so that convert can compare a row's position
     * with the list size.
     */
    private List<SearchResultInfo.DataBean.ChatRoomListBean> mData;
    private ChatRoomClickListener chatRoomClickListener;

    public AnchorChatRmAdapter(Context mContext, List<SearchResultInfo.DataBean.ChatRoomListBean> mData) {
        super(mContext, R.layout.item_srarch_chatlist, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultInfo.DataBean.ChatRoomListBean item) {
        PicUtils.showPicWithRound(mContext, (ImageView) helper.getView(R.id.img_chatlist_head), item.getCover() + "", 15, R.drawable.ic_default_face);
        helper.setText(R.id.tv_chatlist_name, item.getTheme());
        PicUtils.showPic((ImageView) helper.getView(R.id.iv_type), item.getIcon());
        helper.setText(R.id.tv_show_id, "ID:" + item.getShowRoomId());
        helper.setText(R.id.tv_hot, item.getHot());
        // The divider is hidden only on the last row; with 5 rooms, position 4 has no divider.
        helper.setVisible(R.id.view, helper.getAbsoluteAdapterPosition() != mData.size() - 1);
        // The listener is read when the row is bound, so rows bound before
        // setChatRoomClickListener is called get no card click handler until they are bound again.
        if (chatRoomClickListener != null) {
            helper.getView(R.id.card_view_live).setOnClickListener(view -> {
                chatRoomClickListener.onClickChatRoom(item.getRoomid());
            });
        }
    }

    public void setChatRoomClickListener(ChatRoomClickListener chatRoomClickListener) {
        this.chatRoomClickListener = chatRoomClickListener;
    }

    public interface ChatRoomClickListener {
        void onClickChatRoom(int roomId);
    }
}
