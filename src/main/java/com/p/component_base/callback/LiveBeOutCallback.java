package com.p.component_base.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.p.component_base.R;

/**
 * Page shown when the user was put out of the live room. Taps do nothing.
 */
public class LiveBeOutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_live_be_out;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
