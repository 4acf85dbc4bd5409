/*
 * Defines three roles for fetching a recent-visitor list: the presenter takes a parameter map, the
 * model returns a Flowable of RecentlyVisitorListInfo, and the view receives that same type.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.RecentlyVisitorListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetRecentlyVisitorContract {

    public interface GetRecentlyVisitorPresenter {
        void getRecentlyVisitorList(Map<String, Object> params);
    }

    public interface GetRecentlyVisitorView {
        void reRecentlyVisitorList(RecentlyVisitorListInfo info);
    }

    public interface GetRecentlyVisitorModel {
        Flowable<RecentlyVisitorListInfo> getRecentlyVisitorList(Map<String, Object> params);
    }
}
