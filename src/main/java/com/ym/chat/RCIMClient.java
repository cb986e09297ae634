package com.ym.chat;

import com.ym.base.tools.SingleInstanceProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊天入口
 */
public class RCIMClient {

    private final RCIMChatManager chatManager = new RCIMChatManager();
    /**
     * IM id to the user id (intercept conversation id) of that peer, learned from sent and received
     * messages; it places a message that arrives without the sender's user id.
     */
    private final Map<String, String> conversationCache = new ConcurrentHashMap<>();

    public static RCIMClient getInstance() {
        return SingleInstanceProvider.get(RCIMClient.class);
    }

    public RCIMChatManager chatManager() {
        return chatManager;
    }

    public RCIMUserInfoManager userInfoManager() {
        return RCIMUserInfoManager.getInstance();
    }

    public RCIMUserInfoManagerV2 userInfoManagerV2() {
        return RCIMUserInfoManagerV2.Companion.get();
    }

    public Map<String, String> getConversationCache() {
        return conversationCache;
    }
}
