package com.ym.chat.message.body;

/**
 * 消息 body，注册的 body 需要无参构造
 */
public class RCIMMessageBody {
}
