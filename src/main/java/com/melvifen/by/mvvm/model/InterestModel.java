/*
 * Handles the label calls: reading all labels, reading the current user's labels, and saving a
 * choice. Both reads carry only the stored token, while the write sends a JSON body with no token.
 * Each request goes with the caller's subscriber to the inherited flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.InterestBean;
import com.p.component_data.bean.UserInterestBean;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;

import java.util.List;
import java.util.Map;

public class InterestModel extends BaseModel {
    private BanyouRequeseInterface banyouRequeseInterface;

    public InterestModel() {
        this.banyouRequeseInterface = BanyouModule.createService(BanyouRequeseInterface.class);
    }

    /**
     * Takes no map. The only argument sent is the token stored under cmi_userToken, and the result
     * is a list of InterestBean.
     */
    public void getUserLabelList(MineSubscriber<List<InterestBean>> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.getUserLabelList(SPUserUtils.getString("cmi_userToken")), mineSubscriber);
    }

    public void choiceLabel(Map<String, Object> map, MySubscriber mySubscriber) {
        // The map is turned into a JSON body by BuildParams, and no token is added here.
        flowableOpt(banyouRequeseInterface.choiceLabel(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void userLabel(MineSubscriber<List<UserInterestBean>> mineSubscriber) {
        flowableOpt(banyouRequeseInterface.userLabel(SPUserUtils.getString("cmi_userToken")), mineSubscriber);
    }

}
