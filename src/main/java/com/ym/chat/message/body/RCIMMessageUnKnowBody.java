/*
 * Body for the UN_KNOW covert, keeping a message's raw content when its type has no dedicated
 * body.
 */
package com.ym.chat.message.body;

/**
 * 不认识的消息，保留原内容
 */
public class RCIMMessageUnKnowBody extends RCIMMessageBody {
    private final String content;

    public RCIMMessageUnKnowBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
