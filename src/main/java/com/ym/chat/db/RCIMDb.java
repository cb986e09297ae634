/*
 * Keeps conversations and messages in two SQLite tables, with one database file per user named
 * from the URL-encoded user id. Each data method is synchronized and first checks db, so a user
 * switch cannot close the database under a running query. Conversations are keyed by intercept id
 * and messages by msg_id, and reading a conversation also loads all of its messages sorted by
 * time.
 */
package com.ym.chat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.ym.base.BaseControlCenter;
import com.ym.base.tools.SingleInstanceProvider;
import com.ym.chat.RCIMConversation;
import com.ym.chat.message.RCIMMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat database, one for each user. Without a user every call does nothing
 * (createConversation gives null).
 */
public class RCIMDb {

    /**
     * Writes that callers do not wait for run here, one at a time.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static final String CONVERSATION = "conversation";
    private static final String MESSAGE = "message";

    /**
     * Null while no user is set; it is assigned only in open, under the lock.
     */
    private SQLiteDatabase db;

    public static RCIMDb getInstance() {
        return SingleInstanceProvider.get(RCIMDb.class);
    }

    /**
     * Opens the database of this user (none for an empty id), closing the previous one once the
     * writes already queued on EXECUTOR are done.
     */
    public void resetUser(String userId) {
        try {
            // Submitting an empty task and waiting for it blocks until every task queued before it
            // has run, because the executor runs tasks one at a time in order. This means
            // resetUser must not be called from a task on EXECUTOR.
            EXECUTOR.submit(() -> { }).get();
        } catch (InterruptedException | ExecutionException e) {
            // An interrupted wait surfaces as an unchecked exception, and the user is not
            // switched.
            throw new IllegalStateException(e);
        }
        open(userId);
    }

    /**
     * Closing first means that switching to the same user reopens its file. An empty id leaves db
     * null, which turns every data method into a no-op.
     */
    private synchronized void open(String userId) {
        if (db != null) {
            db.close();
            db = null;
        }
        if (!TextUtils.isEmpty(userId)) {
            // Uri.encode keeps characters such as '/' in the id out of the path, so the id a/b
            // gives the file rc_im_a%2Fb.db.
            db = new Helper("rc_im_" + Uri.encode(userId) + ".db").getWritableDatabase();
        }
    }

    /**
     * Every conversation with its messages, keyed by intercept id.
     */
    public synchronized Map<String, RCIMConversation> loadAllConversation() {
        // The query has no ORDER BY, so the LinkedHashMap keeps whatever row order SQLite returns.
        Map<String, RCIMConversation> result = new LinkedHashMap<>();
        if (db == null) {
            return result;
        }
        try (Cursor c = db.query(CONVERSATION, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                RCIMConversation it = read(c);
                result.put(it.getHookConversationId(), it);
            }
        }
        return result;
    }

    /**
     * Stores the conversation unless it exists and returns it with its stored messages.
     */
    public synchronized RCIMConversation createConversation(String interceptId, String conversationId,
                                                            RCIMConversation.Type type) {
        if (db == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("intercept_id", interceptId);
        values.put("conversation_id", conversationId);
        values.put("type", type.name());
        // CONFLICT_IGNORE leaves an existing row untouched, so a new conversation_id passed for a
        // known intercept id is dropped; updateRealConversations is what changes it.
        db.insertWithOnConflict(CONVERSATION, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        try (Cursor c = db.query(CONVERSATION, null, "intercept_id=?", new String[]{interceptId},
                null, null, null)) {
            // The row is read back rather than built from the arguments, so an existing
            // conversation comes with its stored IM id and messages.
            return c.moveToFirst() ? read(c) : null;
        }
    }

    /**
     * Stores the message, replacing a stored one with the same id; the row id, -1 when not stored.
     */
    public synchronized long insertMessageToDb(RCIMMessage message) {
        if (db == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getMsgId());
        values.put("intercept_id", message.getInterceptConversationId());
        values.put("conversation_id", message.conversationId());
        values.put("type", message.getType().name());
        values.put("direct", message.getDirect().name());
        values.put("content", message.getContent());
        values.put("time", message.getTime());
        // Stored as 1 or 0, and read turns only 1 back into true.
        values.put("unread", message.isUnread() ? 1 : 0);
        // CONFLICT_REPLACE deletes any row with the same msg_id and inserts this one, so saving a
        // message again overwrites all of its columns. Android returns -1 when the insert fails.
        return db.insertWithOnConflict(MESSAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void insertMessagesToDb(List<RCIMMessage> messages) {
        if (db == null) {
            return;
        }
        // The whole batch runs in one transaction, so if any insert throws, nothing is committed.
        // The nested insertMessageToDb calls re-enter the lock this thread already holds.
        db.beginTransaction();
        try {
            for (RCIMMessage it : messages) {
                insertMessageToDb(it);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the IM ids the server gave these conversations.
     */
    public synchronized void updateRealConversations(List<RCIMConversation> conversations) {
        if (db == null) {
            return;
        }
        for (RCIMConversation it : conversations) {
            ContentValues values = new ContentValues();
            values.put("conversation_id", it.conversationId());
            // Only conversation_id is changed. A conversation with no stored row matches nothing
            // and is not inserted.
            db.update(CONVERSATION, values, "intercept_id=?", new String[]{it.getHookConversationId()});
        }
    }

    /**
     * Removes only the messages; the conversation row stays, so the conversation still loads, with
     * no messages.
     */
    public synchronized void clearMessages(String interceptId) {
        if (db != null) {
            db.delete(MESSAGE, "intercept_id=?", new String[]{interceptId});
        }
    }

    /**
     * Expects the cursor to be on a conversation row and runs a nested query for its messages
     * ordered by ascending time, so the list is oldest first. It is called only from synchronized
     * methods, so it needs no lock of its own. A stored type or direct name outside its enum makes
     * valueOf throw.
     */
    private RCIMConversation read(Cursor c) {
        String interceptId = c.getString(c.getColumnIndexOrThrow("intercept_id"));
        RCIMConversation conversation = new RCIMConversation(interceptId,
                c.getString(c.getColumnIndexOrThrow("conversation_id")),
                RCIMConversation.Type.valueOf(c.getString(c.getColumnIndexOrThrow("type"))));
        try (Cursor m = db.query(MESSAGE, null, "intercept_id=?", new String[]{interceptId},
                null, null, "time")) {
            while (m.moveToNext()) {
                conversation.addMessage(new RCIMMessage(
                        m.getString(m.getColumnIndexOrThrow("msg_id")), interceptId,
                        m.getString(m.getColumnIndexOrThrow("conversation_id")),
                        RCIMMessage.Type.valueOf(m.getString(m.getColumnIndexOrThrow("type"))),
                        RCIMMessage.Direct.valueOf(m.getString(m.getColumnIndexOrThrow("direct"))),
                        m.getString(m.getColumnIndexOrThrow("content")),
                        m.getLong(m.getColumnIndexOrThrow("time")),
                        m.getInt(m.getColumnIndexOrThrow("unread")) == 1));
            }
        }
        return conversation;
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(String name) {
            super(BaseControlCenter.getContext(), name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // intercept_id is the primary key, which is what lets CONFLICT_IGNORE in
            // createConversation skip an existing conversation; messages point to it through a
            // plain column.
            db.execSQL("CREATE TABLE conversation (intercept_id TEXT PRIMARY KEY, conversation_id TEXT, type TEXT)");
            db.execSQL("CREATE TABLE message (msg_id TEXT PRIMARY KEY, intercept_id TEXT, conversation_id TEXT,"
                    + " type TEXT, direct TEXT, content TEXT, time INTEGER, unread INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
