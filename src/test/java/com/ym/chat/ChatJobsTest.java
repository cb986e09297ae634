/*
 * Runs the chat layer end to end against the ApiStubServer. The seed users are u1 to u4, and each
 * one's IM id is "im_" plus its user id. Each test starts signed out with no coverts registered,
 * then signs a user in and runs the app's init. It then checks conversations, unread counts and
 * user infos through RCIMChatManager, the database, the conversation list screen and the server.
 * Database writes are queued on RCIMDb.EXECUTOR, so the tests wait on an empty task there before
 * reading the database back or stopping the server.
 */
package com.ym.chat;

import static com.ym.base.http.StubApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatec.LazyInit;
import com.tordatec.R;
import com.tordatec.stub.server.ApiStubServer;
import com.tordatec.tools.IMUtil;
import com.tordatec.ui.message.MessageListActivity;
import com.ym.base.bean.RCLogin;
import com.ym.base.http.StubApi;
import com.ym.base.tools.json.JsonUtil;
import com.ym.base.user.RCUserClient;
import com.ym.chat.db.RCIMDb;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.RCIMMessage.Direct;
import com.ym.chat.message.RCIMMessage.Type;
import com.ym.chat.message.RCIMMessageListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private ApiStubServer server;
    /**
     * One chat manager taken from the RCIMClient singleton when the test object is built, and used
     * by all three tests.
     */
    private final RCIMChatManager chat = RCIMClient.getInstance().chatManager();

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
        // Signing out and clearing the coverts leaves no user and no registrations from an earlier
        // test.
        IMUtil.loginOut();
        CovertManager.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        // Waiting on an empty task lets writes queued before it finish before the server goes
        // away.
        RCIMDb.EXECUTOR.submit(() -> { }).get();
        server.stop();
    }

    /** A seed user as the server's login answers it. */
    private static RCLogin user(String id) {
        // Unlike StubApi.login this answer carries an im_id, im_ plus the user id, which matches
        // the conversation ids asserted below.
        return JsonUtil.parse("{\"user_id\":\"" + id + "\",\"token\":\"token-" + id + "\",\"im_id\":\"im_" + id + "\"}",
                RCLogin.class);
    }

    /** The app after consent with this user signed in. */
    private static void start(String id) {
        RCUserClient.login(user(id));
        // Login comes first, so the init finds this user signed in; true is passed as the consent.
        LazyInit.init(true);
    }

    private static RCIMMessage received(String id, String from, Type type, String content, long time) {
        // The peer's IM id is always im_ plus its user id, as in the seed logins.
        return new RCIMMessage(id, from, "im_" + from, type, Direct.RECEIVE, content, time, true);
    }

    private static RCIMMessage sent(String id, String to, Type type, String content) {
        return new RCIMMessage(id, to, "im_" + to, type, Direct.SEND, content, System.currentTimeMillis(), false);
    }

    private static void flushDb() throws Exception {
        RCIMDb.EXECUTOR.submit(() -> { }).get();
    }

    @Test
    public void m1_initChatLoadsSyncsConversationsAndFetchesUserInfo() throws Exception {
        // Data is written for u1 before start, so init has to load it from the database rather
        // than find it in memory.
        RCIMDb.getInstance().resetUser("u1");
        RCIMDb.getInstance().createConversation("u2", "u2", RCIMConversation.Type.CHAT);
        // One stored received message makes the total unread count 1 after loading.
        RCIMDb.getInstance().insertMessageToDb(received("m1", "u2", Type.TXT, "hello", 1));

        start("u1");

        // The stored conversation was created with u2 as its id, so seeing im_u2 shows that init
        // synced it with the server.
        await(() -> "im_u2".equals(chat.getConversation("u2").conversationId()));
        assertEquals(1, chat.getAllUnRedCount());
        // The name for u2 comes from the server, so init also fetched user infos into the V2
        // manager.
        assertEquals("阿青", RCIMClient.getInstance().userInfoManagerV2().getBaseUserInfo("u2").getUser_name());
        flushDb();
        // Read straight from the database after flushing, so the synced id was stored, not only
        // changed in memory.
        assertEquals("im_u2", RCIMDb.getInstance().loadAllConversation().get("u2").conversationId());

        List<String> failed = new ArrayList<>();
        RCIMUserInfoManager users = RCIMClient.getInstance().userInfoManager();
        users.addObserver((id, info) -> {
            if (info == null) failed.add(id);
        });
        // A first call for an uncached id only starts a fetch and returns null; the info or the
        // failure arrives later on the main thread.
        users.getUserInfo("u3");
        users.getUserInfo("nobody");
        // Polls getUserInfo, which asks the provider again after a failure. The wait ends when u3
        // is cached and a null info was dispatched for the unknown id.
        await(() -> users.getUserInfo("u3") != null && failed.contains("nobody"));
        assertEquals("木子", users.getUserInfo("u3").getName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void m2_listShowsNameLastMessageUnreadAndAvatarTapOpensTheUser() {
        start("u1");
        chat.addMessage(received("a", "u2", Type.TXT, "在吗", 1000));
        chat.addMessage(received("b", "u2", Type.TXT, "你好", 2000));
        // A sent image to u3 with the latest time, so its row comes first and, being sent, shows
        // no unread badge.
        chat.addMessage(new RCIMMessage("c", "u3", "im_u3", Type.IMAGE, Direct.SEND, "file:///a.png", 3000, false));
        // An unknown type with the oldest time, which still gets a row, last, with the
        // unsupported-message summary.
        chat.addMessage(received("d", "u4", Type.UN_KNOW, "{\"red_packet\":1}", 500));

        ActivityController<MessageListActivity> screen = Robolectric.buildActivity(MessageListActivity.class).setup();
        MessageListActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.rc_chat_conversation_list);
        // Measured and laid out each round because nothing gives the RecyclerView a size here. The
        // wait ends once three rows exist and the last shows u4's fetched name, so user infos have
        // arrived.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 3 && text(list.getChildAt(2), R.id.rc_chat_name).equals("南风");
        });
        // Rows are ordered by last message time, newest first: u3 at 3000, u2 at 2000, u4 at 500.
        View u3 = list.getChildAt(0), u2 = list.getChildAt(1), u4 = list.getChildAt(2);
        assertEquals("木子 [图片]", text(u3, R.id.rc_chat_name) + " " + text(u3, R.id.rc_chat_last_message));
        assertEquals(View.GONE, u3.findViewById(R.id.rc_chat_unread).getVisibility());
        // Two received messages from u2 give an unread count of 2, and the later text is the
        // summary.
        assertEquals("阿青 你好 2", text(u2, R.id.rc_chat_name) + " " + text(u2, R.id.rc_chat_last_message)
                + " " + text(u2, R.id.rc_chat_unread));
        assertEquals("[暂不支持的消息]", text(u4, R.id.rc_chat_last_message));

        // The route is read from the application's shadow because RCRouter starts it from the
        // application context.
        u2.findViewById(R.id.rc_chat_avatar).performClick();
        assertEquals("rcat://OtherUserDetail?user_id=u2",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // Rotated: the restored list is the only one in the container.
        screen.recreate();
        // recreate rebuilds the activity as a configuration change does; a list fragment added
        // again on top of the restored one would make this count 2.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.message_content).count());
        screen.pause().stop().destroy();
    }

    @Test
    public void m3_sendReceiveReadRemoveClearAndCoupon() throws Exception {
        start("u1");
        List<RCIMMessage> heard = new ArrayList<>();
        RCIMMessageListener listener = heard::addAll;
        chat.addMessageListener(listener);
        // hi is added to the conversation and then sent; s2 is only stored locally and never
        // reaches u2.
        RCIMMessage hi = sent("s1", "u2", Type.TXT, "hi");
        chat.addMessage(hi);
        chat.sendMessage(hi);
        chat.sendLocalMessage(sent("s2", "u2", Type.NOTIFICATION, "only here"));
        RCIMMessage coupon = sent("s3", "u2", Type.COUPON, "c1");
        // The coupon goes in through the list form of addMessages and is then sent like hi.
        chat.addMessages(Collections.singletonList(coupon));
        chat.sendMessage(coupon);

        RCUserClient.logout();
        // Signing in as u2 in the same process makes the chat layer receive what u1 sent: hi and
        // the coupon, hence 2 heard messages.
        RCUserClient.login(user("u2"));
        await(() -> heard.size() == 2);
        RCIMConversation c = chat.getConversation("u1");
        // On u2's side the conversation is keyed by the peer user id u1, and its id is u1's IM id.
        assertEquals("im_u1", c.conversationId());
        assertEquals(Type.COUPON, c.getLastMessage().getType());
        assertEquals(2, chat.getAllUnRedCount());
        chat.markAllMsgAsRead(heard);
        // Marking read clears the count in memory, and the reload after a flush shows the zero was
        // stored too.
        assertEquals(0, chat.getAllUnRedCount());
        flushDb();
        chat.loadAllConversation();
        assertEquals(0, chat.getAllUnRedCount());
        assertEquals("c1", chat.getConversation("u1").getLastMessage().getContent());

        chat.removeMessageListener(listener);
        RCIMMessage note = sent("s4", "u2", Type.TXT, "note to self");
        // u2 now sends to itself; with the listener removed, heard stays at 2.
        chat.sendMessage(note);
        await(() -> chat.getConversation("u2") != null);
        assertEquals(2, heard.size());
        // The conversation leaves memory at once. The reload below brings back u2's with its note,
        // keeps u1's with no last message after clearing, and getAllConversation lists one
        // conversation.
        chat.removeConversation("u2");
        assertNull(chat.getConversation("u2"));
        chat.clearConversation("u1");
        flushDb();
        chat.loadAllConversation();
        assertEquals("note to self", chat.getConversation("u2").getLastMessage().getContent());
        assertNull(chat.getConversation("u1").getLastMessage());
        assertEquals(1, chat.getAllConversation().size());

        // Receipt is checked on the server side, by polling the coupons the ApiStubServer holds
        // for u2.
        chat.receiveCoupon("c1");
        await(() -> server.couponsOf("u2").contains("c1"));
    }
}
