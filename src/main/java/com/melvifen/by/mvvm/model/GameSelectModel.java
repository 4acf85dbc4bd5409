/*
 * Sends the host's game-switch request through the shared request interface, handing the call and
 * the caller's subscriber to BaseModel's flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;

import java.util.Map;

public class GameSelectModel extends BaseModel {

    private BanyouRequeseInterface banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);

    /**
     * Switches the host's game (game/hostSwitch).
     */
    public void hostSwitch(Map<String, Object> params, MySubscriber mySubscriber) {
        // The params map is passed as given, with nothing checked or added here.
        flowableOpt(banyouRequeseInterface.hostSwitch(params), mySubscriber);
    }
}
