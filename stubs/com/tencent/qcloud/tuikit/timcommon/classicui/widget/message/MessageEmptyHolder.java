// Stand-in for TIMCommon's MessageEmptyHolder (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.classicui.widget.message):
// a row of the message list. Its constructor puts the subclass's layout (getVariableLayout) into the row, so
// the subclass can look its views up right after super(itemView).
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

public abstract class MessageEmptyHolder extends RecyclerView.ViewHolder {
    public OnItemClickListener onItemClickListener;
    protected Drawable leftBubble;
    protected Drawable rightBubble;
    protected int avatarRadius;

    /** itemView is an empty ViewGroup that the row fills. */
    public MessageEmptyHolder(View itemView) {
        super(itemView);
        ViewGroup content = contentParent((ViewGroup) itemView);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), content, true);
        }
        initVariableViews();
    }

    /** The layout resource of the row's own views; 0 for none. */
    public abstract int getVariableLayout();

    public void initVariableViews() {
    }

    public abstract void layoutViews(TUIMessageBean msg, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The list's bubble backgrounds for the peer's and the user's messages, and the avatar corner radius in px. */
    public void setStyle(Drawable leftBubble, Drawable rightBubble, int avatarRadius) {
        this.leftBubble = leftBubble;
        this.rightBubble = rightBubble;
        this.avatarRadius = avatarRadius;
    }

    /** Where the variable layout goes: the row itself here. */
    protected ViewGroup contentParent(ViewGroup row) {
        return row;
    }
}
