/*
 * Registers a covert for received HOSPITAL_COUPON messages, with the NO_BG template and the plain
 * body. Its summary is the same coupon label COUPON uses.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

@RCCovert(type = RCIMMessage.Type.HOSPITAL_COUPON, direct = {RCCovert.DirectEnable.RECEIVE},
        template = RCCovert.Template.NO_BG, body = RCIMMessageBody.class)
public class RCIMMessageHospitalCouponCovert extends RCIMMessageCovert<RCIMMessageBody, View> {

    @Override
    public CharSequence getSummary(RCIMMessage message) {
        return "[优惠券]";
    }
}
