/*
 * Wraps one list of InviteUserInfo entries; getList returns null until setList has been called.
 */
package com.p.component_data.bean;

import java.util.List;

public class InviteUserListInfo {
    private List<InviteUserInfo> list;

    public List<InviteUserInfo> getList() {
        return list;
    }

    public void setList(List<InviteUserInfo> list) {
        this.list = list;
    }
}
