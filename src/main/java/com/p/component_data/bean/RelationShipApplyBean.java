/*
 * Holds an applicant's nickname, a random string and a relationship name, all read-only after
 * loading.
 */
package com.p.component_data.bean;

public class RelationShipApplyBean {
    private String nickname;
    private String random;
    private String relationshipName;

    public String getNickname() {
        return nickname;
    }

    public String getRandom() {
        return random;
    }

    public String getRelationshipName() {
        return relationshipName;
    }
}
