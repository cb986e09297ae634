package com.ym.base.bean;

import com.ym.base.user.RCUserInfo;

/**
 * A user's profile as the server answers it.
 */
public class RCUserDetail {
    private String user_id;
    private String user_name;
    private String user_photo;
    private String sex;

    /**
     * Null when the detail names no user.
     */
    public RCUserInfo obtainUserInfo() {
        if (user_id == null) {
            return null;
        }
        RCUserInfo info = new RCUserInfo();
        info.setUser_id(user_id);
        info.setUser_name(user_name);
        info.setUser_photo(user_photo);
        info.setSex(sex);
        return info;
    }
}
