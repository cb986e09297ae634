package com.ym.chat.message;

import java.util.List;

public interface RCIMMessageListener {
    /**
     * Called on the main thread, after the messages were added to their conversations.
     */
    void onMessageReceived(List<RCIMMessage> messages);
}
