/*
 * Ranking popup on the slide-in base with a transparent background and the pop_rank layout;
 * gravity stays at the inherited BOTTOM, so show(view) slides it vertically.
 */
package com.melvifen.by.mvvm.view.pop.chatroom;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.melvifen.by.R;

/**
 * 排行
 */
public class PopRank extends BasePopDownToUp {

    private Activity mContext;


    public PopRank(Context context) {
        super(context);

        backColor = getContext().getResources().getColor(R.color.transparent);
        gravityMode = GravityMode.ALIGN_TO_ANCHOR_SIDE;
        setContentView(R.layout.pop_rank);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
    }

}
