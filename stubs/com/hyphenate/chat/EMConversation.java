// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMConversation: one account's local copy
// of its messages with one peer, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    public synchronized void markMessageAsRead(String msgId) {
        for (EMMessage it : messages) {
            if (it.getMsgId().equals(msgId)) {
                it.setUnread(false);
            }
        }
    }
}
