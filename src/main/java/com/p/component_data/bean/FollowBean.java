/*
 * Carries the relationship value returned after a follow action, on top of what BaseData supplies.
 */
package com.p.component_data.bean;

/**
 * 关注返回数据
 */
public class FollowBean extends BaseData{

    private int userRelationship;

    public int getUserRelationship() {
        return userRelationship;
    }

    public void setUserRelationship(int userRelationship) {
        this.userRelationship = userRelationship;
    }
}
