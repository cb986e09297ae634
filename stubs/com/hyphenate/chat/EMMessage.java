// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessage (text messages with string
// attributes, which is all this app sends).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    private String msgId = UUID.randomUUID().toString();
    private String from;
    private final String to;
    private final Direct direct;
    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    private final long msgTime = System.currentTimeMillis();
    private boolean unread;
    private EMCallBack callback;

    private EMMessage(String from, String to, Direct direct, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.body = body;
        this.unread = direct == Direct.RECEIVE;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        // The sender stays null here until the message is sent. The Hyphenate SDK instead sets it
        // to the signed-in user when it creates the message.
        return new EMMessage(null, to, Direct.SEND, new EMTextMessageBody(content));
    }

    /**
     * The copy the peer's side gets: same id, time and attributes.
     */
    EMMessage received() {
        EMMessage copy = new EMMessage(from, to, Direct.RECEIVE, body);
        copy.msgId = msgId;
        copy.attributes.putAll(attributes);
        return copy;
    }

    void sent(String from, int error) {
        this.from = from;
        if (callback == null) {
            return;
        }
        if (error == 0) {
            callback.onSuccess();
        } else {
            callback.onError(error, "not logged in");
        }
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * The peer: the receiver of a sent message, the sender of a received one.
     */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }
}
