/*
 * A popup subclass whose constructor takes a time value but sets no content view; onViewCreated
 * only defers to the superclass.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class PopShowCollectTime extends BasePopupWindow {

    public PopShowCollectTime(Context context, int time) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

}
