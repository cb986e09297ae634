/*
 * Holds another user's id, name, photo URL and IM id, and only user_id has a setter. RCAppRouter
 * routes by the id, and UserAttentionItemView shows the name and photo.
 */
package com.ym.base.bean;

/**
 * Another user as lists and chat show them.
 */
public class RCOtherUserInfo {
    private String user_id;
    private String user_name;
    private String user_photo;
    private String im_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getIm_id() {
        return im_id;
    }
}
