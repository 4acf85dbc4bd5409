/*
 * Wraps relation network server calls and exposes each outcome as LiveData: galaxy lists and
 * search, relationships, gemstones, invitations and apply decisions. Every request builds a
 * parameter map, calls the shared RelationNetworkModel, and on success posts to a MutableLiveData
 * that is read through a getter. Three requests post to galaxyListMutableLiveData: galaxyList,
 * manageRelationShipList and galaxySearch. One observer therefore sees all three and cannot tell
 * from the LiveData which call produced a value. Most error callbacks are empty; only the two
 * apply decisions post null on failure.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.RelationNetworkModel;

import java.util.HashMap;
import java.util.Map;

public class RelationNetworkModelView extends BaseViewModel {
    private RelationNetworkModel relationNetworkModel = new RelationNetworkModel();
    /**
     * Shared by galaxyList, manageRelationShipList and galaxySearch, so whichever answers last
     * sets the value.
     */
    private MutableLiveData<BaseData> galaxyListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> getRelationShipListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> getGemstoneListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> buyGalaxyMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> sendGemstoneMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> refuseRelationApplyMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> agreeRelationApplyMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> deleteGalaxyMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> showHideGalaxyMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseData> inviteJoinMutableLiveData = new MutableLiveData<>();
    /**
     * Holds a bare Integer rather than a BaseData because inviteStatus unwraps the response.
     */
    private MutableLiveData<Integer> inviteStatusMutableLiveData = new MutableLiveData<>();

    public RelationNetworkModelView(Application application) {
        super(application);
    }

    public void galaxyList(String queryUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("queryUserId", queryUserId);
        relationNetworkModel.galaxyList(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                galaxyListMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getGalaxyListMutableLiveData() {
        return galaxyListMutableLiveData;
    }


    /**
     * The caller supplies the page index and size, but the result lands in the galaxy list
     * LiveData rather than in a relationship one.
     */
    public void manageRelationShipList(int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        relationNetworkModel.manageRelationShipList(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                galaxyListMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Search results replace the current galaxy list value, so each search overwrites what
     * galaxyList last delivered to the same observer.
     */
    public void galaxySearch(int pageIndex, int pageSize, String queryUserId, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("queryUserId", queryUserId);
        map.put("content", content);
        relationNetworkModel.galaxySearch(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                galaxyListMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }


    /**
     * Asks for the invite status of the given user, sent under the key queryUserId.
     */
    public void inviteStatus(String queryUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("queryUserId", queryUserId);
        // The Integer subscriber unwraps the response, so only its data, the status number, is
        // posted.
        relationNetworkModel.inviteStatus(map, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> result) {
                inviteStatusMutableLiveData.setValue(result.getData());
            }

            @Override
            public void error(BaseObject baseData) {

            }
        });
    }

    public MutableLiveData<Integer> getInviteStatusMutableLiveData() {
        return inviteStatusMutableLiveData;
    }


    public void getGemstoneList() {
        Map<String, Object> map = new HashMap<>();
        // The map stays empty, so the request carries no parameters.
        relationNetworkModel.getGemstoneList(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                getGemstoneListMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getGetGemstoneListMutableLiveData() {
        return getGemstoneListMutableLiveData;
    }


    public void getRelationShipList(int pageIndex, String queryUserId, String relationshipId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // Page size is fixed at 20 here, while the other paged calls take it from the caller.
        map.put("pageSize", 20);
        map.put("queryUserId", queryUserId);
        // queryUserId and relationshipId are sent exactly as given, with no check for null.
        map.put("relationshipId", relationshipId);
        relationNetworkModel.getRelationShipList(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                getRelationShipListMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getGetRelationShipListMutableLiveData() {
        return getRelationShipListMutableLiveData;
    }


    public void buyGalaxy(String giftId) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId);
        relationNetworkModel.buyGalaxy(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // Only code 0 is posted, so observers hear of successful purchases and nothing of
                // rejected ones.
                if (result.getCode() == 0) {
                    buyGalaxyMutableLiveData.setValue(result);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getBuyGalaxyMutableLiveData() {
        return buyGalaxyMutableLiveData;
    }


    /**
     * Room, recipient and backpack item go in one map, and the full result is posted whatever its
     * code.
     */
    public void sendGemstone(int roomId, String receiveUserId, String backpackId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("receiveUserId", receiveUserId);
        map.put("backpackId", backpackId);
        relationNetworkModel.sendGemstone(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                sendGemstoneMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getSendGemstoneMutableLiveData() {
        return sendGemstoneMutableLiveData;
    }


    public void refuseRelationApply() {
        Map<String, Object> map = new HashMap<>();
        // The map has no keys, so the request names no particular application.
        relationNetworkModel.refuseRelationApply(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                refuseRelationApplyMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {
                // Posting null on failure gives observers an error signal, so they must treat a
                // null value as a failed request.
                refuseRelationApplyMutableLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<BaseData> getRefuseRelationApplyMutableLiveData() {
        return refuseRelationApplyMutableLiveData;
    }


    public void agreeRelationApply() {
        Map<String, Object> map = new HashMap<>();
        relationNetworkModel.agreeRelationApply(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                agreeRelationApplyMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {
                // Uses the same failure signal as refuseRelationApply: null stands for a failed
                // request.
                agreeRelationApplyMutableLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<BaseData> getAgreeRelationApplyMutableLiveData() {
        return agreeRelationApplyMutableLiveData;
    }


    public void inviteJoin(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        relationNetworkModel.inviteJoin(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                // As with buyGalaxy, non-zero codes are dropped and only accepted invitations
                // reach observers.
                if (result.getCode() == 0) {
                    inviteJoinMutableLiveData.setValue(result);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getInviteJoinMutableLiveData() {
        return inviteJoinMutableLiveData;
    }


    /**
     * Sends the userId and posts the full result whatever its code.
     */
    public void deleteGalaxy(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        relationNetworkModel.deleteGalaxy(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                deleteGalaxyMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getDeleteGalaxyMutableLiveData() {
        return deleteGalaxyMutableLiveData;
    }


    /**
     * type is sent as given, and this class adds no check on its value.
     */
    public void showHideGalaxy(String userId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        relationNetworkModel.showHideGalaxy(map, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                showHideGalaxyMutableLiveData.setValue(result);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    public MutableLiveData<BaseData> getShowHideGalaxyMutableLiveData() {
        return showHideGalaxyMutableLiveData;
    }


}
