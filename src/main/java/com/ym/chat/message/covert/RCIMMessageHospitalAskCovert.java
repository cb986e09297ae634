/*
 * Registers a covert for HOSPITAL_ASK with CENTER direction and template; with no override, its
 * summary is the message content itself.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

@RCCovert(type = RCIMMessage.Type.HOSPITAL_ASK, direct = {RCCovert.DirectEnable.CENTER},
        template = RCCovert.Template.CENTER, body = RCIMMessageBody.class)
public class RCIMMessageHospitalAskCovert extends RCIMMessageCovert<RCIMMessageBody, View> {
}
