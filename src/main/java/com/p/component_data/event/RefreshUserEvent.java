package com.p.component_data.event;

/**
 * The user's data changed; login tells whether a user is signed in.
 */
public class RefreshUserEvent {
    private final boolean login;

    public RefreshUserEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
