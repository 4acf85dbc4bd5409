/*
 * Declares presenter, view and model roles for a global search from a parameter map.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SearchResultInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class SearchGlobalContract {

    public interface SearchGlobalPresenter {
        void getSearchResult(Map<String, Object> params);
    }

    public interface SearchGlobalView {
        void reSearchResult(SearchResultInfo info);
    }

    public interface SearchGlobalModel {
        /**
         * Emits BaseData, while the view takes SearchResultInfo, so the presenter converts the
         * result.
         */
        Flowable<BaseData> getSearchResult(Map<String, Object> params);
    }
}
