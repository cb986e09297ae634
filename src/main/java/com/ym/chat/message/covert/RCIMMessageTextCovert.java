/*
 * Registers a covert for TXT messages in both directions, with the NORMAL template; its summary is
 * the message content itself.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

@RCCovert(type = RCIMMessage.Type.TXT, direct = {RCCovert.DirectEnable.RECEIVE, RCCovert.DirectEnable.SEND},
        template = RCCovert.Template.NORMAL, body = RCIMMessageBody.class)
public class RCIMMessageTextCovert extends RCIMMessageCovert<RCIMMessageBody, View> {
}
