/*
 * Wraps the gift-wall, gift-record and wallet-detail requests. Each method builds a call on one
 * shared BanyouRequeseInterface service and passes it, with the caller's MineSubscriber, to
 * flowableOpt from BaseModel, so the caller gets results only through that subscriber. Query
 * methods forward the parameter map unchanged, while the two delete methods take a single id
 * string.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.UserReceiveGift;
import com.p.component_data.bean.UserReceiveGiftList;
import com.p.component_data.bean.UserSendGiftList;
import com.p.component_data.bean.WalletListBean;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;

import java.util.Map;

public class UserGiftModel extends BaseModel {

    /**
     * Created once per model instance and shared by every request method below.
     */
    private BanyouRequeseInterface managerService = BanyouModule.createService(BanyouRequeseInterface.class);

    // 获取个人礼物信息
    public void giftWall(Map<String, Object> map, MineSubscriber<UserReceiveGift> mMineSubscriber) {
        flowableOpt(managerService.giftWall(map), mMineSubscriber);
    }

    // 获取个人礼物信息
    public void giftWallList(Map<String, Object> map, MineSubscriber<UserReceiveGiftList> mMineSubscriber) {
        flowableOpt(managerService.giftWallList(map), mMineSubscriber);
    }

    /**
     * Removes the sent-gift record with this id through giftDeleteSends; the reply is a plain
     * BaseObject with no list payload.
     */
    public void deleteSendMgs(String id, MineSubscriber<BaseObject> mMineSubscriber) {
        flowableOpt(managerService.giftDeleteSends(id), mMineSubscriber);
    }

    public void deleteReceives(String id, MineSubscriber<BaseObject> mMineSubscriber) {
        flowableOpt(managerService.giftDeleteRecive(id), mMineSubscriber);
    }

    public void sendGiftList(Map<String, Object> map, MineSubscriber<UserSendGiftList> mMineSubscriber) {
        flowableOpt(managerService.sendGiftList(map), mMineSubscriber);
    }

    public void getWalletDetails(Map<String, Object> map, MineSubscriber<WalletListBean> mMineSubscriber) {
        flowableOpt(managerService.getWalletDetails(map), mMineSubscriber);
    }
}
