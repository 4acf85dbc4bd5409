/*
 * The presenter, an interface named presenter, takes a parameter map. The model emits AllGameList
 * through a Flowable with no wrapper, and the view receives it.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.AllGameList;

import io.reactivex.Flowable;

import java.util.Map;

public class GetAllGameKindContract {

    public interface presenter {
        void getAllGameList(Map<String, Object> params);
    }

    public interface View {
        void reAllGameList(AllGameList gameList);
    }

    public interface Model {
        Flowable<AllGameList> getAllGameList(Map<String, Object> params);
    }
}
