/*
 * Issues the explore feature's server calls. Each method builds one request, on the
 * ExploreApiService proxy or, for getUserInfo, on the BanyouModule instance, and hands it with the
 * subscriber to flowableOpt. Six methods (getSourceStone, exchangeProp, explore and the once, ten
 * and fifty variants) send the map converted by BuildParams.getBodyByJson. The rest pass the map
 * as it is.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ExploreApiService;

import java.util.Map;

public class ExploreModel extends BaseModel {

    /**
     * Set by its initializer at construction, so it is ready before any method runs.
     */
    private ExploreApiService mExploreApiService = BanyouModule.createService(ExploreApiService.class);

    public void getSourceStone(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.getSourceStone(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void getMarkList(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.getMarkList(params), subscriber);
    }

    public void getUserInfo(Map<String, Object> params, MySubscriber subscriber) {
        // Uses getUserInfo on the BanyouModule singleton instead of the explore service, so this
        // request goes through a different interface from the rest of the file.
        flowableOpt(BanyouModule.getInstance().getUserInfo(params), subscriber);
    }

    public void exchangeProp(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.exchangeProp(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void getExchangeRecord(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.getExchangeRecord(params), subscriber);
    }

    public void rewardPreview(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.rewardPreview(params), subscriber);
    }

    public void queryUserStage(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.queryUserStage(params), subscriber);
    }

    public void queryFreeTime(Map<String, Object> params, MineSubscriber subscriber) {
        // The only method in this model that expects a MineSubscriber.
        flowableOpt(mExploreApiService.queryFreeTime(params), subscriber);
    }

    public void explore(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.explore(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void exploreOnce(Map<String, Object> params, MySubscriber subscriber) {
        // The count is fixed by which of the three methods is called, each hitting its own
        // endpoint, rather than by an argument of this model.
        flowableOpt(mExploreApiService.exploreOnce(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void exploreTenTimes(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.exploreTenTimes(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void exploreFiftyTimes(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.exploreFiftyTimes(BuildParams.getInstance().getBodyByJson(params)), subscriber);
    }

    public void exploreRecordList(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.exploreRecordList(params), subscriber);
    }

    public void getGrandPrize(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.getGrandPrize(params), subscriber);
    }

    public void getRuleText(Map<String, Object> params, MySubscriber subscriber) {
        flowableOpt(mExploreApiService.getRuleText(params), subscriber);
    }
}
