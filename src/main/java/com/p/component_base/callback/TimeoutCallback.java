package com.p.component_base.callback;

import com.kingja.loadsir.callback.Callback;
import com.p.component_base.R;

/**
 * Page shown when a request timed out. A tap reloads.
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_timeout;
    }
}
