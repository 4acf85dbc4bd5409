/*
 * The presenter takes a parameter map, the model emits GiftListInfo through a Flowable, and the
 * view's reGiftList receives it.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.GiftListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetGiftListContract {

    public interface GetGiftListPresenter {
        void getGiftList(Map<String, Object> params);
    }

    public interface GetGiftListView {
        void reGiftList(GiftListInfo info);
    }

    public interface GetGiftListModel {
        Flowable<GiftListInfo> getGiftList(Map<String, Object> params);
    }
}
