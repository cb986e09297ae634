/*
 * Checks how CovertManager numbers adapter view types for registered coverts and what it returns
 * otherwise. Each declared direct takes the next number, receive before send, even when it binds
 * nothing. The UnKnow covert serves null messages and messages whose type has no covert. The
 * nested test coverts carry @RCCovert annotations that probe this numbering and the checks
 * register applies, and clear before each test restarts numbering at 0.
 */
package com.ym.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ym.chat.CovertManager.AdapterTemplate;
import com.ym.chat.annotation.RCCovert;
import com.ym.chat.annotation.RCCovert.DirectEnable;
import com.ym.chat.annotation.RCCovert.Template;
import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.RCIMMessage.Direct;
import com.ym.chat.message.RCIMMessage.Type;
import com.ym.chat.message.body.RCIMMessageBody;
import com.ym.chat.message.body.RCIMMessageUnKnowBody;
import com.ym.chat.message.covert.RCIMMessageCovert;
import com.ym.chat.message.covert.RCIMMessageTextCovert;
import com.ym.chat.message.covert.RCIMMessageUnKnowCovert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CovertManagerTest {
    private final CovertManager cm = CovertManager.getInstance();

    @Before
    public void setUp() {
        // The manager is a singleton kept across tests, so earlier registrations are dropped here.
        cm.clear();
    }

    private static RCIMMessage msg(Type type, Direct direct) {
        // Only type and direct vary between calls; the content x matters only where a summary or
        // body is read.
        return new RCIMMessage("id", "u2", "im_u2", type, direct, "x", 1, true);
    }

    @Test
    public void m4_viewTypesTemplatesAndBodiesOfTheBuiltInTypes() {
        // init registers the built-in coverts in a set order, and that order determines the
        // numbers asserted below.
        cm.init();
        // In init's order: UnKnow 0, ..., HospitalReceived 13, Image 14-15, Notification 16, ...,
        // SendVoice 20, Text 21-22.
        assertEquals(0, cm.getAdapterItemViewType(null));
        assertEquals(21, cm.getAdapterItemViewType(msg(Type.TXT, Direct.RECEIVE)));
        assertEquals(22, cm.getAdapterItemViewType(msg(Type.TXT, Direct.SEND)));
        assertEquals(20, cm.getAdapterItemViewType(msg(Type.VOICE, Direct.SEND)));
        assertEquals(13, cm.getAdapterItemViewType(msg(Type.HOSPITAL_RECEIVED, Direct.RECEIVE)));
        // 21 is the received text slot, so it gets the normal received template.
        assertEquals(AdapterTemplate.NORMAL_RECEIVED_TYPE, cm.getAdapterTemplateByViewType(21));
        // 13, the HospitalReceived slot, maps to HIDE.
        assertEquals(AdapterTemplate.HIDE, cm.getAdapterTemplateByViewType(13));
        assertEquals(AdapterTemplate.NOTIFICATION, cm.getAdapterTemplateByViewType(16));
        // A number nothing was registered under, such as 99, falls back to CENTER instead of
        // failing.
        assertEquals(AdapterTemplate.CENTER, cm.getAdapterTemplateByViewType(99));
        assertTrue(cm.getCovertByType(22) instanceof RCIMMessageTextCovert);
        // 14 is the received image slot; its covert overrides the default summary, which would
        // return the content x.
        assertEquals("[图片]", cm.getCovertByType(14).getSummary(msg(Type.IMAGE, Direct.RECEIVE)));

        // The coupon's registered body class is the plain RCIMMessageBody, created through its
        // no-argument constructor.
        assertEquals(RCIMMessageBody.class, cm.createBody(Type.COUPON, "c1").getClass());
        // For UN_KNOW the raw content is kept in the body as given.
        assertEquals("raw", ((RCIMMessageUnKnowBody) cm.createBody(Type.UN_KNOW, "raw")).getContent());
        assertEquals(Type.UN_KNOW, cm.getExtraTypeByExtraFlag("red_packet"));
    }

    @Test
    public void m4_unregisteredTypesFallBackToUnKnow() {
        cm.register(RCIMMessageUnKnowCovert.class);
        cm.register(RCIMMessageTextCovert.class);
        // COUPON has no covert here, so it falls to 0, the UnKnow covert registered first.
        assertEquals(0, cm.getAdapterItemViewType(msg(Type.COUPON, Direct.SEND)));
        assertEquals(0, cm.getAdapterItemViewType(null));
        // Its body likewise comes from the UnKnow covert.
        assertTrue(cm.createBody(Type.COUPON, "c1") instanceof RCIMMessageUnKnowBody);
    }

    /**
     * Declares SEND before RECEIVE, yet the numbering below gives receive the lower number.
     */
    @RCCovert(type = Type.COUPON, direct = {DirectEnable.SEND, DirectEnable.RECEIVE}, template = Template.NORMAL, body = RCIMMessageBody.class)
    public static class SendFirst extends RCIMMessageCovert<RCIMMessageBody, Object> { }

    /**
     * RECEIVE twice: both entries take a number, but only one covert is bound under that direct.
     */
    @RCCovert(type = Type.DIARY, direct = {DirectEnable.RECEIVE, DirectEnable.RECEIVE}, template = Template.NO_BG, body = RCIMMessageBody.class)
    public static class TwiceReceive extends RCIMMessageCovert<RCIMMessageBody, Object> { }

    /**
     * CENTER only, so it takes a number without binding any message direct.
     */
    @RCCovert(type = Type.PRODUCT, direct = {DirectEnable.CENTER}, template = Template.NORMAL, body = RCIMMessageBody.class)
    public static class NoSlot extends RCIMMessageCovert<RCIMMessageBody, Object> { }

    /**
     * A hidden template declared with two directs, which register refuses.
     */
    @RCCovert(type = Type.NOTIFICATION, direct = {DirectEnable.RECEIVE, DirectEnable.SEND}, template = Template.HIND, body = RCIMMessageBody.class)
    public static class HiddenTwice extends RCIMMessageCovert<RCIMMessageBody, Object> { }

    @RCCovert(type = Type.HOSPITAL_RECEIVED, direct = {DirectEnable.RECEIVE}, template = Template.HIND, body = RCIMMessageBody.class)
    public static class HiddenReceive extends RCIMMessageCovert<RCIMMessageBody, Object> { }

    /**
     * An empty direct list, which register refuses.
     */
    @RCCovert(type = Type.DOCTOR, direct = {}, template = Template.NORMAL, body = RCIMMessageBody.class)
    public static class NoDirect extends RCIMMessageCovert<RCIMMessageBody, Object> { }

    public static class NoAnnotation extends RCIMMessageCovert<RCIMMessageBody, Object> { }

    @Test
    public void viewTypeNumbering_receiveFirstCountsDeclaredDirectsAndRestartsAfterClear() {
        cm.register(SendFirst.class);
        cm.register(TwiceReceive.class);
        cm.register(NoSlot.class);
        cm.register(RCIMMessageUnKnowCovert.class);
        // Receive takes 0 and send 1, whatever the declaration order.
        assertEquals(0, cm.getAdapterItemViewType(msg(Type.COUPON, Direct.RECEIVE)));
        assertEquals(1, cm.getAdapterItemViewType(msg(Type.COUPON, Direct.SEND)));
        // Two declared directs take two numbers though one is bound; NoSlot binds none but takes 4.
        assertEquals(2, cm.getAdapterItemViewType(msg(Type.DIARY, Direct.RECEIVE)));
        // 3 is the second RECEIVE of TwiceReceive, counted but left without a covert.
        assertNull(cm.getCovertByType(3));
        // Null goes to the UnKnow covert, registered after numbers 0 to 4 were taken.
        assertEquals(5, cm.getAdapterItemViewType(null));

        cm.clear();
        // After clear the first registration takes 0 again.
        cm.register(RCIMMessageUnKnowCovert.class);
        assertEquals(0, cm.getAdapterItemViewType(null));
    }

    @Test
    public void hiddenCovertIsBoundUnderItsDeclaredDirect() {
        cm.register(HiddenReceive.class);
        // A hidden covert with a single direct is bound under it and gets a view type like any
        // other.
        assertEquals(0, cm.getAdapterItemViewType(msg(Type.HOSPITAL_RECEIVED, Direct.RECEIVE)));
        assertTrue(cm.getCovertByType(0) instanceof HiddenReceive);
    }

    @Test
    public void register_refusesNoAnnotationNoDirectAndHiddenWithTwoDirects() {
        // Each class must make register throw IllegalArgumentException; reaching fail means it was
        // accepted.
        for (Class<?> c : new Class<?>[]{NoAnnotation.class, NoDirect.class, HiddenTwice.class}) {
            try {
                cm.register(c);
                fail(c.getSimpleName() + " registered");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
