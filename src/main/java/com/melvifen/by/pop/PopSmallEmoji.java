/*
 * A popup built on BasePopDownToUp that inflates pop_small_emoji and turns on keyboard-adaptive
 * placement before the base view setup runs.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.View;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.pop.chatroom.BasePopDownToUp;

public class PopSmallEmoji extends BasePopDownToUp {

    public PopSmallEmoji(Context context) {
        super(context);
        setContentView(R.layout.pop_small_emoji);
    }

    @Override
    public void onViewCreated(View contentView) {
        setKeyboardAdaptive(true);
        super.onViewCreated(contentView);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

    }

}
