/*
 * BaseEvent pairing a red/blue PK result bean with an Activity reference, both filled in through
 * setters after construction.
 */
package com.melvifen.by.mvvm.event;

import android.app.Activity;

import com.p.component_data.bean.RedBluePkResultBean;
import com.p.component_data.event.BaseEvent;

public class ChatRoomRedBlueResultEvent extends BaseEvent {
    private Activity activity;
    /**
     * Stays null until setRedBluePkResultBean is called, because no constructor fills it.
     */
    private RedBluePkResultBean redBluePkResultBean;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setRedBluePkResultBean(RedBluePkResultBean redBluePkResultBean) {
        this.redBluePkResultBean = redBluePkResultBean;
    }

    public RedBluePkResultBean getRedBluePkResultBean() {
        return redBluePkResultBean;
    }
}
