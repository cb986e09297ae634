package com.ym.base.bean;

import com.ym.base.user.RCUserInfo;

/**
 * A sign-in: the user plus the request token, the IM account and whether the account is new.
 */
public class RCLogin extends RCUserInfo {
    private String token;
    private String im_id;
    private int is_new_user;

    public String getToken() {
        return token;
    }

    public String getIm_id() {
        return im_id;
    }

    public int getIs_new_user() {
        return is_new_user;
    }
}
