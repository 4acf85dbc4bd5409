/*
 * Event reporting one of four loginType states; mineInfo is optional and stays null unless
 * setMineInfo is called.
 */
package com.p.component_data.event;

import com.p.component_data.bean.MineInfo;

public class LoginEvent {
    public enum loginType {
        login, out, offLine, cut
    }

    private MineInfo mineInfo;
    public loginType mLoginType;

    public LoginEvent(loginType loginType) {
        mLoginType = loginType;
    }

    public MineInfo getMineInfo() {
        return mineInfo;
    }

    public void setMineInfo(MineInfo mineInfo) {
        this.mineInfo = mineInfo;
    }
}
