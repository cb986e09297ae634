/*
 * Keeps one conversation's messages in memory behind the object's own lock. The last-message and
 * unread queries scan the whole list on each call, so the order in which messages were added does
 * not matter. The IM id can change after creation and is volatile so that other threads see the
 * new value.
 */
package com.ym.chat;

import com.ym.chat.db.RCIMDb;
import com.ym.chat.message.RCIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 和一个用户的会话。interceptId 是对方的用户 id，conversationId 是对方的 IM id
 */
public class RCIMConversation {

    public enum Type {
        CHAT
    }

    private final String interceptId;
    private final Type type;
    private volatile String conversationId;
    private final List<RCIMMessage> messages = new ArrayList<>();

    public RCIMConversation(String interceptId, String conversationId, Type type) {
        this.interceptId = interceptId;
        this.conversationId = conversationId;
        this.type = type;
    }

    public String getHookConversationId() {
        return interceptId;
    }

    public String conversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public Type getType() {
        return type;
    }

    public synchronized void addMessage(RCIMMessage message) {
        messages.add(message);
    }

    /**
     * The newest message, or null while there is none.
     */
    public synchronized RCIMMessage getLastMessage() {
        RCIMMessage last = null;
        for (RCIMMessage it : messages) {
            // Using >= lets the later-added message win a tie, so of two messages with the same
            // time the one added last is returned.
            if (last == null || it.getTime() >= last.getTime()) {
                last = it;
            }
        }
        return last;
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (RCIMMessage it : messages) {
            // Only received messages count; sent ones are skipped whatever their unread flag.
            if (it.getDirect() == RCIMMessage.Direct.RECEIVE && it.isUnread()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 清空聊天记录，内存和数据库
     */
    public synchronized void clear() {
        messages.clear();
        RCIMDb.EXECUTOR.execute(() -> RCIMDb.getInstance().clearMessages(interceptId));
    }
}
