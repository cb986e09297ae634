/*
 * Plain holder for the signed-in user's id, name, photo and sex. Each is kept as a string exactly
 * as given, with no checks or defaults, so any of them stays null until its setter runs.
 */
package com.ym.base.user;

/**
 * The signed-in user as the app shows it.
 */
public class RCUserInfo {
    private String user_id;
    private String user_name;
    private String user_photo;
    private String sex;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
