/*
 * Holds a single invitation code string, which is null until filled in.
 */
package com.melvifen.by.mvvm.bean;

public class GetInstallIniviteCodeBean {
    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }
}
