package com.p.component_base.callback;

import com.kingja.loadsir.callback.Callback;
import com.p.component_base.R;

/**
 * Page shown when loading failed. A tap reloads.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
