package com.melvifen.by.widget.chat;

import android.view.View;
import android.widget.TextView;

/**
 * 聊天室 View
 */
public interface IChatRoomTitleBarLayout {

    /**
     * Exposes the room-name view itself rather than a setter, so callers can change its text or
     * style directly.
     */
    TextView getRoomNameView();

    /**
     * 获取收藏控件
     * @return 收藏控件
     */
    TextView getCollectView();

    //展示/隐藏  返回到家族控件
    void disableShowToCircleView(boolean disable);
    //展示/隐藏  收藏按钮
    void disableShowCollectView(boolean disable);
    /**
     * 获取标题栏
     * @return   标题栏
     */
    View getBarView();

}
