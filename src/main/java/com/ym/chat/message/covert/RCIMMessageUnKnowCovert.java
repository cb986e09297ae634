/*
 * Registers a covert for UN_KNOW with the CENTER direction and template, using the body that keeps
 * the raw content, and shows a fixed unsupported-message label as its summary.
 */
package com.ym.chat.message.covert;

import android.view.View;

import com.ym.chat.annotation.RCCovert;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageUnKnowBody;

@RCCovert(type = RCIMMessage.Type.UN_KNOW, direct = {RCCovert.DirectEnable.CENTER},
        template = RCCovert.Template.CENTER, body = RCIMMessageUnKnowBody.class)
public class RCIMMessageUnKnowCovert extends RCIMMessageCovert<RCIMMessageUnKnowBody, View> {

    @Override
    public CharSequence getSummary(RCIMMessage message) {
        return "[暂不支持的消息]";
    }
}
