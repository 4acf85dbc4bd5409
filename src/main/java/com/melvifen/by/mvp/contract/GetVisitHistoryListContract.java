/*
 * Declares presenter, view and model roles for loading visit history from a parameter map; the
 * model emits VisitorListInfo, the exact type the view's callback receives.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.VisitorListInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetVisitHistoryListContract {

    public interface GetVisitorListPresenter {
        void getVisitHistoryList(Map<String, Object> params);
    }

    public interface GetVisitorListView {
        void reVisitHistoryList(VisitorListInfo info);
    }

    public interface GetVisitorListModel {
        Flowable<VisitorListInfo> getVisitHistoryList(Map<String, Object> params);
    }
}
