/*
 * Declares only a view callback, reGameLive, which receives an AllGameLiveInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.AllGameLiveInfo;

public class GetAllGameLiveListContract {

    public interface View {
        void reGameLive(AllGameLiveInfo info);
    }
}
