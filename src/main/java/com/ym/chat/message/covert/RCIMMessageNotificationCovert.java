/*
 * Registers a covert for NOTIFICATION with CENTER direction and the NOTIFICATION template; with no
 * override, its summary is the message content itself.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

@RCCovert(type = RCIMMessage.Type.NOTIFICATION, direct = {RCCovert.DirectEnable.CENTER},
        template = RCCovert.Template.NOTIFICATION, body = RCIMMessageBody.class)
public class RCIMMessageNotificationCovert extends RCIMMessageCovert<RCIMMessageBody, View> {
}
