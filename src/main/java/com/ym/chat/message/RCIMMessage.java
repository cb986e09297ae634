/*
 * Holds one chat message: fixed ids, type, direction, content and time, plus an unread flag that
 * is the only field that can change after construction. Type names double as the wire flags
 * through getExtraType.
 */
package com.ym.chat.message;

import java.util.Locale;

/**
 * 一条消息。interceptConversationId 是对方的用户 id，conversationId 是对方的 IM id
 */
public class RCIMMessage {

    /**
     * Renaming a constant changes its flag, so peers still sending the old flag no longer match
     * it.
     */
    public enum Type {
        TXT,
        IMAGE,
        VOICE,
        UN_KNOW,
        AI_MEASURE_SKIN,
        COUPON,
        DIARY,
        DOCTOR,
        HOSPITAL_ASK,
        HOSPITAL_COUPON,
        HOSPITAL_DIARY,
        HOSPITAL_LOCATION,
        HOSPITAL_PRODUCT,
        HOSPITAL_RECEIVED,
        NOTIFICATION,
        PRODUCT,
        TEXT_AUTH_HELLO;

        /**
         * The flag a message of this type carries in the IM message's extension.
         */
        public String getExtraType() {
            // Locale.ROOT keeps the result the same on every device locale, so AI_MEASURE_SKIN
            // always becomes "ai_measure_skin".
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum Direct {
        SEND,
        RECEIVE
    }

    private final String msgId;
    private final String interceptConversationId;
    private final String conversationId;
    private final Type type;
    private final Direct direct;
    private final String content;
    private final long time;
    private boolean unread;

    /**
     * No argument is checked, so null ids or content are stored as given.
     */
    public RCIMMessage(String msgId, String interceptConversationId, String conversationId, Type type,
                       Direct direct, String content, long time, boolean unread) {
        this.msgId = msgId;
        this.interceptConversationId = interceptConversationId;
        this.conversationId = conversationId;
        this.type = type;
        this.direct = direct;
        this.content = content;
        this.time = time;
        this.unread = unread;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getInterceptConversationId() {
        return interceptConversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public Type getType() {
        return type;
    }

    public Direct getDirect() {
        return direct;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
