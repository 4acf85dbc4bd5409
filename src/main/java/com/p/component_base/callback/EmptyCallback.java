package com.p.component_base.callback;

import com.kingja.loadsir.callback.Callback;
import com.p.component_base.R;

/**
 * Page shown when a list has no data. A tap reloads.
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
