// Stand-in for TUIChat's MessageAdapter (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.classicui.widget.message):
// the rows of a chat, oldest first, under a loading row at position 0. Each message gets the row its kind is
// registered with (TUIChatService), or the default row.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageEmptyHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageDefaultHolder;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOADING = -1;

    private final List<TUIMessageBean> dataSource = new ArrayList<>();
    private final List<Class<? extends MessageEmptyHolder>> rowTypes = new ArrayList<>();
    private final Set<String> reportedRead = new HashSet<>();
    private OnItemClickListener onItemClickListener;
    private C2CChatPresenter presenter;
    private boolean loading;
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int avatarRadius;

    public MessageAdapter() {
        rowTypes.add(MessageDefaultHolder.class);
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }

    void setStyle(Drawable leftBubble, Drawable rightBubble, int avatarRadius) {
        this.leftBubble = leftBubble;
        this.rightBubble = rightBubble;
        this.avatarRadius = avatarRadius;
    }

    public List<TUIMessageBean> getDataSource() {
        return dataSource;
    }

    /** Replaces the messages; the caller tells the list. */
    public void onDataSourceChanged(List<TUIMessageBean> data) {
        loading = false;
        if (data != dataSource) {
            dataSource.clear();
            if (data != null) {
                dataSource.addAll(data);
            }
        }
    }

    /** The message at an adapter position (the first message is at 1); null for the loading row or beyond the end. */
    public TUIMessageBean getItem(int position) {
        return position >= 1 && position <= dataSource.size() ? dataSource.get(position - 1) : null;
    }

    public TUIMessageBean getLastMessageBean() {
        return dataSource.isEmpty() ? null : dataSource.get(dataSource.size() - 1);
    }

    public void showLoading() {
        loading = true;
        notifyItemChanged(0);
    }

    /** Rows here have no selectable text, so there is no selection to clear. */
    public void resetSelectableText() {
    }

    @Override
    public int getItemCount() {
        return dataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean bean = getItem(position);
        if (bean == null) {
            return TYPE_LOADING;
        }
        Class<? extends MessageEmptyHolder> row = TUIChatService.getMessageViewHolderClass(bean.getClass());
        if (row == null) {
            return 0;
        }
        int type = rowTypes.indexOf(row);
        if (type < 0) {
            rowTypes.add(row);
            type = rowTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            LinearLayout header = new LinearLayout(parent.getContext());
            header.setGravity(Gravity.CENTER);
            header.addView(new ProgressBar(parent.getContext()));
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        try {
            return rowTypes.get(viewType).getConstructor(View.class).newInstance(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the row " + rowTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean bean = getItem(position);
        if (bean == null) {
            ((ViewGroup) holder.itemView).getChildAt(0).setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        MessageEmptyHolder row = (MessageEmptyHolder) holder;
        row.setOnItemClickListener(onItemClickListener);
        row.setStyle(leftBubble, rightBubble, avatarRadius);
        row.layoutViews(bean, position);
        if (!bean.isSelf() && onItemClickListener != null && bean.getId() != null && reportedRead.add(bean.getId())) {
            onItemClickListener.readCallBack(bean);
        }
    }
}
