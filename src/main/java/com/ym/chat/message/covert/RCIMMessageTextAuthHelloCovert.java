/*
 * Registers a covert for received TEXT_AUTH_HELLO messages, with the NORMAL template; with no
 * override, its summary is the message content itself.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

@RCCovert(type = RCIMMessage.Type.TEXT_AUTH_HELLO, direct = {RCCovert.DirectEnable.RECEIVE},
        template = RCCovert.Template.NORMAL, body = RCIMMessageBody.class)
public class RCIMMessageTextAuthHelloCovert extends RCIMMessageCovert<RCIMMessageBody, View> {
}
