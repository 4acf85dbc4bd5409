package com.p.component_base.callback;

import com.kingja.loadsir.callback.Callback;
import com.p.component_base.R;

/**
 * Page shown without a network connection. A tap reloads.
 */
public class NoNetCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_no_net;
    }
}
