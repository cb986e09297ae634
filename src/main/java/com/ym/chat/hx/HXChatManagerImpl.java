/*
 * Connects the app's RCIMMessage model to the Hyphenate chat SDK in both directions. Outgoing
 * messages go through toEMMessage, which also records an IM id to user id pair in the conversation
 * cache that RCIMClient shares. Incoming SDK batches go back through toRCIMMessage, which reads
 * that cache when a sender attached no user id and fills it when one did. Converted batches go to
 * RCIMClient's chat manager and then to the listeners registered here. Marking messages read
 * updates the objects, then the SDK conversations, then the database on RCIMDb's executor.
 */
package com.ym.chat.hx;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ym.base.tools.LogUtil;
import com.ym.base.user.RCUserClient;
import com.ym.chat.CovertManager;
import com.ym.chat.IRCChatManager;
import com.ym.chat.RCIMClient;
import com.ym.chat.db.RCIMDb;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.RCIMMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Hyphenate IM side. Every message goes as IM text with the type's flag (EXT_TYPE, none for
 * TXT) and the sender's user id (EXT_USER_ID) as attributes.
 */
public class HXChatManagerImpl implements IRCChatManager {

    /**
     * Attribute keys shared with every peer, so renaming either one makes peers using the old key
     * read as TXT with no user id.
     */
    private static final String EXT_TYPE = "rc_type";
    private static final String EXT_USER_ID = "rc_user_id";

    /**
     * Copy-on-write lets listeners be added or removed while the SDK callback is iterating, since
     * each loop walks a snapshot and cannot throw ConcurrentModificationException.
     */
    private final List<RCIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public HXChatManagerImpl() {
        // Received messages join their conversations before any listener hears of them.
        EMClient.getInstance().chatManager().addMessageListener(messages -> {
            // Conversion happens once per batch, and the same list objects reach the chat manager
            // and every listener.
            List<RCIMMessage> list = new ArrayList<>();
            for (EMMessage it : messages) {
                list.add(toRCIMMessage(it));
            }
            RCIMClient.getInstance().chatManager().addMessages(list);
            for (RCIMMessageListener it : listeners) {
                it.onMessageReceived(list);
            }
        });
    }

    @Override
    public void sendMessage(RCIMMessage message) {
        // Converting first also writes the conversation cache, so the IM id to user id pair is
        // recorded even if the send later fails.
        EMMessage em = toEMMessage(message);
        // The callback must be attached before sendMessage below; success does nothing, failure is
        // only logged, and the RCIMMessage itself is never updated.
        em.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.e("HXChatManagerImpl", "send " + message.getMsgId() + " failed: " + code + " " + error);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(em);
    }

    @Override
    public void sendLocalMessage(RCIMMessage message) {
        // Saves locally without sending, but through the same conversion, so the stored message
        // carries the same attributes and cache entry as a sent one.
        EMClient.getInstance().chatManager().saveMessage(toEMMessage(message));
    }

    @Override
    public void addMessageListener(RCIMMessageListener listener) {
        // Duplicates are kept, so a listener added twice hears each batch twice; remove drops only
        // the first occurrence.
        listeners.add(listener);
    }

    @Override
    public void removeMessageListener(RCIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Marks the messages read here, on the IM side and in the database.
     */
    @Override
    public void markAllMessageRead(List<RCIMMessage> messages) {
        for (RCIMMessage it : messages) {
            // The flag on the caller's objects is cleared before any SDK or database work.
            it.setUnread(false);
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(it.conversationId());
            // When the SDK holds no conversation for that id, only the object and the database are
            // updated.
            if (conversation != null) {
                conversation.markMessageAsRead(it.getMsgId());
            }
        }
        // The list is copied so later changes to the caller's list do not reach the background
        // insert; the message objects inside are still shared.
        List<RCIMMessage> copy = new ArrayList<>(messages);
        // Runs on the executor, so this method returns before the database is written.
        RCIMDb.EXECUTOR.execute(() -> RCIMDb.getInstance().insertMessagesToDb(copy));
    }

    private EMMessage toEMMessage(RCIMMessage message) {
        EMMessage em = EMMessage.createTxtSendMessage(message.getContent(), message.conversationId());
        // The SDK message keeps the app's id, which lets markMessageAsRead find it later by
        // getMsgId.
        em.setMsgId(message.getMsgId());
        // A TXT message carries no flag, and toType reads a missing flag as TXT; an IMAGE message
        // carries "image".
        if (message.getType() != RCIMMessage.Type.TXT) {
            em.setAttribute(EXT_TYPE, message.getType().getExtraType());
        }
        // This is the signed-in user's id, not the message's interceptConversationId.
        em.setAttribute(EXT_USER_ID, RCUserClient.getUserId());
        // Keyed by conversationId; a later send to the same conversation replaces the stored user
        // id.
        RCIMClient.getInstance().getConversationCache().put(message.conversationId(), message.getInterceptConversationId());
        return em;
    }

    private RCIMMessage toRCIMMessage(EMMessage em) {
        // The same map that toEMMessage writes.
        Map<String, String> ids = RCIMClient.getInstance().getConversationCache();
        String userId = em.getStringAttribute(EXT_USER_ID, "");
        // Example: a message from "hx42" with no user id attribute resolves to the cached id for
        // "hx42", or to "hx42" itself when nothing is cached.
        if (userId.isEmpty()) {
            userId = ids.containsKey(em.getFrom()) ? ids.get(em.getFrom()) : em.getFrom();
        } else {
            ids.put(em.getFrom(), userId);
        }
        // Every received message must carry a text body for this cast, and its direction is always
        // RECEIVE.
        return new RCIMMessage(em.getMsgId(), userId, em.conversationId(),
                toType(em.getStringAttribute(EXT_TYPE, null)), RCIMMessage.Direct.RECEIVE,
                ((EMTextMessageBody) em.getBody()).getMessage(), em.getMsgTime(), em.isUnread());
    }

    /**
     * No flag is TXT; IMAGE and VOICE by their flags; other flags as CovertManager registered them
     * (UN_KNOW when not registered).
     */
    private RCIMMessage.Type toType(String flag) {
        if (flag == null) {
            return RCIMMessage.Type.TXT;
        } else if (flag.equals(RCIMMessage.Type.IMAGE.getExtraType())) {
            return RCIMMessage.Type.IMAGE;
        } else if (flag.equals(RCIMMessage.Type.VOICE.getExtraType())) {
            return RCIMMessage.Type.VOICE;
        }
        // TXT is not matched here, so a message that explicitly carries "txt" falls through to the
        // registry lookup.
        return CovertManager.getInstance().getExtraTypeByExtraFlag(flag);
    }
}
