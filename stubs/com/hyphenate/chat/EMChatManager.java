// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatManager: an in-process IM service.
// A sent message waits in the receiver's inbox until that account is signed in here; each account
// keeps its conversations in memory for the life of the process.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    private final Map<String, List<EMMessage>> inboxes = new HashMap<>();
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null) {
            message.sent(null, USER_NOT_LOGIN);
            return;
        }
        message.sent(me, 0);
        conversation(me, message.getTo()).add(message);
        inboxes.computeIfAbsent(message.getTo(), k -> new ArrayList<>()).add(message.received());
        if (message.getTo().equals(me)) {
            client.post(() -> deliver(me));
        }
    }

    /**
     * Keeps the message in the signed-in account's conversation without sending it.
     */
    public synchronized void saveMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me != null) {
            conversation(me, message.conversationId()).add(message);
        }
    }

    public synchronized EMConversation getConversation(String id) {
        String me = client.getCurrentUser();
        Map<String, EMConversation> store = me == null ? null : stores.get(me);
        return store == null ? null : store.get(id);
    }

    /**
     * Hands the account's waiting messages to the listeners, if it is still signed in.
     */
    void deliver(String user) {
        List<EMMessage> inbox;
        synchronized (this) {
            if (!user.equals(client.getCurrentUser()) || !inboxes.containsKey(user)) {
                return;
            }
            inbox = inboxes.remove(user);
            for (EMMessage it : inbox) {
                conversation(user, it.conversationId()).add(it);
            }
        }
        client.log("deliver " + inbox.size() + " to " + user);
        for (EMMessageListener it : listeners) {
            it.onMessageReceived(inbox);
        }
    }

    private EMConversation conversation(String user, String peer) {
        return stores.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(peer, k -> new EMConversation());
    }
}
