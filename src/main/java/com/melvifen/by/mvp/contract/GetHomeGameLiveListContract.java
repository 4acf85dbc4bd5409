/*
 * Declares only reGameLive, taking a HomeLiveListBean. A class implementing both this and
 * GetAllGameLiveListContract.View gets two reGameLive overloads.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.HomeLiveListBean;

public class GetHomeGameLiveListContract {

    public interface View {
        void reGameLive(HomeLiveListBean bean);
    }
}
