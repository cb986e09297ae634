/*
 * Callbacks for avatar taps in the conversation list and inside a chat.
 */
package com.ym.chat;

import com.ym.chat.message.RCIMMessage;

public interface RCIMConversationClickListener {

    void onConversationListAvatarClick(RCIMConversation conversation);

    void onChatAvatarClick(RCIMMessage message, RCIMConversation conversation);
}
