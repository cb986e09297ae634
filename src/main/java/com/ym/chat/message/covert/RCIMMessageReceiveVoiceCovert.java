/*
 * Registers the received half of VOICE, with the NORMAL template and the plain body; the sent half
 * is a separate covert that shows the same voice label.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

@RCCovert(type = RCIMMessage.Type.VOICE, direct = {RCCovert.DirectEnable.RECEIVE},
        template = RCCovert.Template.NORMAL, body = RCIMMessageBody.class)
public class RCIMMessageReceiveVoiceCovert extends RCIMMessageCovert<RCIMMessageBody, View> {

    @Override
    public CharSequence getSummary(RCIMMessage message) {
        return "[语音]";
    }
}
