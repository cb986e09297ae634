/*
 * Holds the data for a user's profile page. This covers the user record and statistics, a follow
 * flag, remark, type, attributes, photo, hospital, name and messaging id. Getters and setters only
 * read and assign fields, and setters store the given object references as passed. The class also
 * implements IChangeFocusState so it can be handed wherever that interface is expected.
 */
package com.tordatec.ui.user;

import com.ym.base.IChangeFocusState;
import com.ym.base.bean.RCOtherUserInfo;
import com.ym.base.bean.RCUserStatistic;
import com.ym.base.user.RCUserAttributes;
import com.tordatec.bean.HospitalBean;

public class UserCenterInfoBean implements IChangeFocusState {
    /**
     * Nested objects such as user_info, user_statistic, user_attributes and hospital may be null
     * until a setter is called, so callers must check before reading their members.
     */
    private RCOtherUserInfo user_info;
    private RCUserStatistic user_statistic;
    private boolean is_focus;
    private String user_remark;
    private String user_type;
    private RCUserAttributes user_attributes;
    private String user_photo;
    private HospitalBean hospital;
    private String user_name;
    private String im_id;
    public RCOtherUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(RCOtherUserInfo user_info) {
        this.user_info = user_info;
    }

    public RCUserStatistic getUser_statistic() {
        return user_statistic;
    }

    public void setUser_statistic(RCUserStatistic user_statistic) {
        this.user_statistic = user_statistic;
    }

    /**
     * The getter for the boolean is_focus is named isIs_focus; code that finds getters by name has
     * to use that exact name.
     */
    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public RCUserAttributes getUser_attributes() {
        return user_attributes;
    }

    public void setUser_attributes(RCUserAttributes user_attributes) {
        this.user_attributes = user_attributes;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public HospitalBean getHospital() {
        return hospital;
    }

    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * im_id is returned just as it was set, with no checks.
     */
    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    @Override
    public String obtainFocusType() {
        return null;
    }

    @Override
    public String obtainChangeStateId() {
        return null;
    }

    @Override
    public String obtainIdParamKey() {
        return null;
    }

    @Override
    public boolean obtainFocusState() {
        return false;
    }

    @Override
    public void toggleFocusState() {

    }
}
