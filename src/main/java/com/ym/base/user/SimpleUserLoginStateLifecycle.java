package com.ym.base.user;

import com.ym.base.bean.RCLogin;

/**
 * Observer of sign-in and sign-out; override what you need.
 */
public class SimpleUserLoginStateLifecycle {
    public void loginSuccess(RCLogin user) {
    }

    public void logout() {
    }
}
