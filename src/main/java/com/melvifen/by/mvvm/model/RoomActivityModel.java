/*
 * Each method forwards one chat-room service call to flowableOpt with the caller's subscriber. The
 * list call takes an Object-valued map passed as given. Switch, add and edit take String maps
 * turned into a body by BuildParams. Delete takes a String map passed unconverted.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;

import java.util.Map;

/**
 * The room's activity notices: list, add, edit, delete and the on/off switch. The posts send
 * their map as a JSON body.
 */
public class RoomActivityModel extends BaseModel {

    /**
     * Created once per model instance and shared by all five methods.
     */
    private ApiChatRoomService mApiChatRoomService = BanyouModule.createService(ApiChatRoomService.class);

    public void activityPictureList(Map<String, Object> params, MySubscriber mySubscriber) {
        flowableOpt(mApiChatRoomService.activityPictureList(params), mySubscriber);
    }

    /**
     * The map is String-valued, so the on/off value must be put in as text.
     */
    public void activityPictureSwitch(Map<String, String> params, MySubscriber mySubscriber) {
        flowableOpt(mApiChatRoomService.activityPictureSwitch(BuildParams.getInstance().getBodyByJson(params)), mySubscriber);
    }

    public void addActivityPicture(Map<String, String> params, MySubscriber mySubscriber) {
        flowableOpt(mApiChatRoomService.addActivityPicture(BuildParams.getInstance().getBodyByJson(params)), mySubscriber);
    }

    public void editActivityPicture(Map<String, String> params, MySubscriber mySubscriber) {
        flowableOpt(mApiChatRoomService.editActivityPicture(BuildParams.getInstance().getBodyByJson(params)), mySubscriber);
    }

    public void deleteActivityPicture(Map<String, String> params, MySubscriber mySubscriber) {
        flowableOpt(mApiChatRoomService.deleteActivityPicture(params), mySubscriber);
    }
}
