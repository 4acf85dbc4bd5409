package com.p.component_base.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.p.component_base.R;

/**
 * Placeholder of the home recommendations while they load. Taps do nothing.
 */
public class HomeRecommendCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_home_recommend;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
