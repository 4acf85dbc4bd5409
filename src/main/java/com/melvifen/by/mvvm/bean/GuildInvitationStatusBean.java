/*
 * Wraps a single int states value inside data; states is 0 whenever it was not filled in.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class GuildInvitationStatusBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int states;

        public int getStates() {
            return states;
        }
    }
}
