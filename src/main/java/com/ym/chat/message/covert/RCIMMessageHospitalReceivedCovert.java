/*
 * Registers a covert for HOSPITAL_RECEIVED with CENTER direction and the HIND template; with no
 * override, its summary is the message content itself.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

@RCCovert(type = RCIMMessage.Type.HOSPITAL_RECEIVED, direct = {RCCovert.DirectEnable.CENTER},
        template = RCCovert.Template.HIND, body = RCIMMessageBody.class)
public class RCIMMessageHospitalReceivedCovert extends RCIMMessageCovert<RCIMMessageBody, View> {
}
