package com.melvifen.by.mvvm.event;

import com.p.component_data.bean.UserInfo;

/**
 * Carries the user data just loaded from the server.
 */
public class UpdateUserEvent {
    public UserInfo mUserInfo;
}
