package com.ym.chat.message.covert;

import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

/**
 * 一种消息的 covert，由 CovertManager 按 @RCCovert 注册
 *
 * @param <B> the message body
 * @param <V> the view the chat screen binds the message to (that screen is not in this code)
 */
public abstract class RCIMMessageCovert<B extends RCIMMessageBody, V> {

    /**
     * 会话列表里显示的最后一条消息
     */
    public CharSequence getSummary(RCIMMessage message) {
        return message.getContent();
    }
}
