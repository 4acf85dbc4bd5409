/*
 * Covers the relationship, galaxy and gemstone calls on one RelationNetworkService proxy. The
 * listing, search and status calls send the map as given. Every buy, send, accept, refuse, delete,
 * show-or-hide and invite call converts the map to a JSON body through BuildParams first. No
 * method here passes a token. Each request goes with the caller's subscriber to the inherited
 * flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.RelationNetworkService;

import java.util.Map;

public class RelationNetworkModel extends BaseModel {
    /**
     * Holds a RelationNetworkService despite the field name, and is set only in the constructor.
     */
    private RelationNetworkService mApiUserService;

    public RelationNetworkModel() {
        mApiUserService = BanyouModule.createService(RelationNetworkService.class);

    }
    public void galaxyList(Map<String,Object> map, MySubscriber mySubscriber){
        // Read calls like this one send the map unchanged.
        flowableOpt(mApiUserService.galaxyList(map), mySubscriber);
    }

    public void getRelationShipList(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.getRelationShipList(map), mySubscriber);
    }

    public void manageRelationShipList(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.manageRelationShipList(map), mySubscriber);
    }

    public void galaxySearch(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.galaxySearch(map), mySubscriber);
    }

    public void inviteStatus(Map<String, Object> map, MineSubscriber<Integer> mySubscriber) {
        // The typed subscriber receives the invite status as an Integer.
        flowableOpt(mApiUserService.inviteStatus(map), mySubscriber);
    }

    public void getGemstoneList(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.getGemstoneList(map), mySubscriber);
    }

    public void buyGalaxy(Map<String, Object> map, MySubscriber mySubscriber) {
        // Write calls from here down serialise the map into a JSON body before sending.
        flowableOpt(mApiUserService.buyGalaxy(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void sendGemstone(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.sendGemstone(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void refuseRelationApply(Map<String, Object> map, MySubscriber mySubscriber) {
        // refuseRelationApply and agreeRelationApply take the same kind of body and differ only in
        // the endpoint called.
        flowableOpt(mApiUserService.refuseRelationApply(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void agreeRelationApply(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.agreeRelationApply(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void deleteGalaxy(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.deleteGalaxy(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void showHideGalaxy(Map<String, Object> map, MySubscriber mySubscriber) {
        flowableOpt(mApiUserService.showHideGalaxy(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void inviteJoin(Map<String, Object> map, MySubscriber mySubscriber) {
        // Sends the invitation as a JSON body with no token.
        flowableOpt(mApiUserService.inviteJoin(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

}
