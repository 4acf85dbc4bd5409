/*
 * Wraps the programme and programme-order calls on one ProgramService proxy. None of them passes a
 * token. Reads send the map as given or no arguments at all, while updateUserHallProgramme and
 * createOrder first convert their map to a JSON body. Each request goes with the caller's
 * subscriber to the inherited flowableOpt.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.apiservice.ProgramService;

import java.util.List;
import java.util.Map;

public class ProgramModel extends BaseModel {
    /**
     * Created once in the constructor and shared by every method.
     */
    private ProgramService mProgramService;

    public ProgramModel() {
        mProgramService = BanyouModule.createService(ProgramService.class);
    }

    /**
     * Takes no parameters; only the subscriber is supplied.
     */
    public void getPersonProgramme(MineSubscriber mineSubscriber) {
        flowableOpt(mProgramService.getPersonProgramme(), mineSubscriber);
    }

    public void updateUserPersonProgramme(List<String> programme, MySubscriber mySubscriber) {
        // The list of strings is passed through unchanged, not wrapped by BuildParams.
        flowableOpt(mProgramService.updateUserPersonProgramme(programme), mySubscriber);
    }

    public void getHallProgramme(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mProgramService.getHallProgramme(map), mineSubscriber);

    }
    public void updateUserHallProgramme(Map<String, Object> map, MySubscriber mySubscriber) {
        // Converted to a JSON body, while updateProgramOrderStatus below sends its map as is.
        flowableOpt(mProgramService.updateUserHallProgramme(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);

    }

    public void getUserHallProgramme(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mProgramService.getUserHallProgramme(map), mineSubscriber);

    }
    public void getUserPersonProgramme(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mProgramService.getUserPersonProgramme(map), mineSubscriber);

    }

    public void getProgrammeDetails(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mProgramService.getProgrammeDetails(map), mineSubscriber);
    }

    public void createOrder(Map<String, Object> map, MySubscriber mySubscriber) {
        // Order creation sends the map as a JSON body built by BuildParams.
        flowableOpt(mProgramService.createOrder(BuildParams.getInstance().getBodyByJson(map)), mySubscriber);
    }

    public void getUserProgrammeOrder(Map<String, Object> map, MineSubscriber mineSubscriber) {
        flowableOpt(mProgramService.getUserProgrammeOrder(map), mineSubscriber);
    }

    public void getProgramMonopoly(MineSubscriber mineSubscriber) {
        flowableOpt(mProgramService.getProgramMonopoly(), mineSubscriber);
    }
    public void updateProgramOrderStatus(Map<String, Object> map, MySubscriber mySubscriber) {
        // Sends the raw map, unlike the other update and create calls in this class.
        flowableOpt(mProgramService.updateProgramOrderStatus(map), mySubscriber);
    }


}
