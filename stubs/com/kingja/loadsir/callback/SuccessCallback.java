// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir): the state in which the target's own
// content shows. It has no page of its own.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
