/*
 * Lays out chat room type entries in groups. Each outer item is a whole list that becomes a
 * two-column vertical staggered grid inside the row, backed by a fresh ChatTypeAdapter. Before
 * binding, the group is reset so that at most one entry, the first with a non-empty GIF, is marked
 * as playing. Taps inside a grid reach OnChildItemClickListener with the outer row's position and
 * the tapped child's position.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.melvifen.by.R;

import java.util.List;

public class HomeTabListAdapter extends BaseQuickAdapter<List<ChatRoomTypeInfo.DataBean>, BaseViewHolder> {

    private ChatTypeAdapter mChatTypeAdapter;
    private OnChildItemClickListener onChildItemClickListener;

    public HomeTabListAdapter(List<List<ChatRoomTypeInfo.DataBean>> data) {
        super(R.layout.item_home_page_tab_list_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, List<ChatRoomTypeInfo.DataBean> item) {

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A zero change duration makes item change updates redraw at once instead of animating.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        // This runs before the child adapter is created, so the flags are already set on the list
        // that adapter receives.
        initData(item);
        // The field is replaced on each bind, so it always refers to the most recently bound row's
        // adapter.
        mChatTypeAdapter = new ChatTypeAdapter(R.layout.item_chat_type_image, item);
        mChatTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onChildItemClickListener != null) {
                    // The outer position is read at tap time, so it matches the row's current
                    // place in the list.
                    onChildItemClickListener.onChildItem(helper.getAdapterPosition(), position);
                }
            }
        });
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mChatTypeAdapter);
    }

    // 处理gif播放数据
    private void initData(List<ChatRoomTypeInfo.DataBean> list) {

        // 设置全部false
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPlaying(false);
        }
        // 第一个gif不为空的设置为播放
        for (int i = 0; i < list.size(); i++) {
            // For GIF values "", "a", "b", only index 1 ends up playing, because the return stops
            // the loop at the first match.
            if (!TextUtils.isEmpty(list.get(i).getGif())) {
                list.get(i).setPlaying(true);
                return;
            }
        }

    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public interface OnChildItemClickListener {
        public void onChildItem(int firstPosition, int childPosition);
    }

}
