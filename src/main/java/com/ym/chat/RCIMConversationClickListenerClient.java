/*
 * Null-checking forwarder to a listener the app supplies. Each tap reads base anew, so it can be
 * set, replaced or cleared at any time.
 */
package com.ym.chat;

import com.ym.chat.message.RCIMMessage;

/**
 * 转发给 app 设置的 listener，没有设置时点击无效
 */
public class RCIMConversationClickListenerClient implements RCIMConversationClickListener {
    private RCIMConversationClickListener base;

    /**
     * Passing null makes later taps do nothing.
     */
    public void setBase(RCIMConversationClickListener base) {
        this.base = base;
    }

    @Override
    public void onConversationListAvatarClick(RCIMConversation conversation) {
        if (base != null) {
            base.onConversationListAvatarClick(conversation);
        }
    }

    @Override
    public void onChatAvatarClick(RCIMMessage message, RCIMConversation conversation) {
        if (base != null) {
            base.onChatAvatarClick(message, conversation);
        }
    }
}
