package com.ym.chat;

import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.RCIMMessageListener;

import java.util.List;

/**
 * IM SDK 的接入层
 */
public interface IRCChatManager {

    void sendMessage(RCIMMessage message);

    /**
     * Keeps the message on the IM side without sending it.
     */
    void sendLocalMessage(RCIMMessage message);

    void addMessageListener(RCIMMessageListener listener);

    void removeMessageListener(RCIMMessageListener listener);

    void markAllMessageRead(List<RCIMMessage> messages);
}
