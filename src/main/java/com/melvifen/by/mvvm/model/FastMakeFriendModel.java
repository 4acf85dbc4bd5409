/*
 * Manages friend-making strategies through one FastMakeFriendService proxy: saving, listing,
 * deleting, enabling and matching them, plus reading and replying to their messages. Each method
 * hands one service call and the subscriber to flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.FastMakeFriendService;

import java.util.Map;

public class FastMakeFriendModel extends BaseModel {

    private FastMakeFriendService fastMakeFriendService = BanyouModule.createService(FastMakeFriendService.class);

    public void saveOrUpdatePloy(Map<String, Object> params, MySubscriber subscriber) {
        // The only method whose map is converted by BuildParams.getBodyByJson before sending; the
        // rest pass the map unchanged.
        flowableOpt(fastMakeFriendService.saveOrUpdatePloy(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void getStrategyList(Map<String, Object> params, MineSubscriber subscriber) {
        // Requires a MineSubscriber, unlike the other methods, which take a MySubscriber.
        flowableOpt(fastMakeFriendService.getStrategyList(params), subscriber);
    }

    public void deleteStrategy(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(fastMakeFriendService.deleteStrategy(params), subscriber);
    }

    public void enableStrategy(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(fastMakeFriendService.enableStrategy(params), subscriber);
    }

    public void matchPloy(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(fastMakeFriendService.matchPloy(params), subscriber);
    }

    public void readPloyMessage(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(fastMakeFriendService.readPloyMessage(params), subscriber);
    }

    public void replayMessage(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(fastMakeFriendService.replayMessage(params), subscriber);
    }
}
