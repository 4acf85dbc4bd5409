/*
 * Only presenter and view roles, with no model: the presenter takes a parameter map and the view
 * receives a list of LiveOnlineUserInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.LiveOnlineUserInfo;

import java.util.List;
import java.util.Map;

public class LiveOnlineUserContract {

    public interface getLiveOnlineUserPresenter {
        void getLiveOnlineUser(Map<String, Object> params);
    }

    public interface getLiveOnlineUserView {
        void receivedLiveOnline(List<LiveOnlineUserInfo> list);
    }
}
