// Stand-in for TUIConversation's ConversationListLayout (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuiconversation.classicui.widget):
// the list of the user's conversations: avatar, name, last message and unread count, the pinned and newest first.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each row in code and shows only the conversations handed to setConversations, kept in the
 * order given; nothing here loads conversations from the IM SDK or reacts to a tap or long press
 * on a row, as the kit's list does through its adapter.
 */
public class ConversationListLayout extends RecyclerView {
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private int avatarRadius = 1;

    private static final class Row extends ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView last;
        final TextView unread;

        Row(LinearLayout view, ImageView avatar, TextView name, TextView last, TextView unread) {
            super(view);
            this.avatar = avatar;
            this.name = name;
            this.last = last;
            this.unread = unread;
        }
    }

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Row>() {
            @NonNull
            @Override
            public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                Context c = parent.getContext();
                int pad = ScreenUtil.getPxByDp(12);
                LinearLayout row = new LinearLayout(c);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView avatar = new ImageView(c);
                row.addView(avatar, new LinearLayout.LayoutParams(ScreenUtil.getPxByDp(48), ScreenUtil.getPxByDp(48)));
                LinearLayout texts = new LinearLayout(c);
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.setPadding(pad, 0, pad, 0);
                TextView name = new TextView(c);
                name.setTextColor(Color.BLACK);
                TextView last = new TextView(c);
                last.setSingleLine(true);
                texts.addView(name);
                texts.addView(last);
                row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView unread = new TextView(c);
                unread.setTextColor(Color.WHITE);
                unread.setBackgroundColor(Color.RED);
                row.addView(unread);
                return new Row(row, avatar, name, last, unread);
            }

            @Override
            public void onBindViewHolder(@NonNull Row holder, int position) {
                V2TIMConversation c = conversations.get(position);
                holder.name.setText(c.getShowName());
                holder.last.setText(c.getLastMessage() == null ? "" : ChatMessageBuilder.parseMessage(c.getLastMessage()).onGetDisplayString());
                holder.unread.setText(String.valueOf(c.getUnreadCount()));
                holder.unread.setVisibility(c.getUnreadCount() > 0 ? VISIBLE : GONE);
                holder.itemView.setBackgroundColor(c.isPinned() ? Color.rgb(0xee, 0xee, 0xee) : Color.TRANSPARENT);
                Glide.with(holder.avatar.getContext()).load(c.getFaceUrl())
                        .transform(new CenterCrop(), new RoundedCorners(avatarRadius)).into(holder.avatar);
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
    }

    /** The avatars' corner radius in px. */
    public void setItemAvatarRadius(int radius) {
        avatarRadius = Math.max(1, radius);
        getAdapter().notifyDataSetChanged();
    }

    void setConversations(List<V2TIMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        getAdapter().notifyDataSetChanged();
    }
}
