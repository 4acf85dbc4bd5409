package com.p.component_base.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.p.component_base.R;
import com.p.component_base.event.LoginOptEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Page shown to a signed-out user. A tap asks to log in (LoginOptEvent).
 */
public class NoLoginCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_no_login;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        EventBus.getDefault().post(new LoginOptEvent());
        return true;
    }
}
