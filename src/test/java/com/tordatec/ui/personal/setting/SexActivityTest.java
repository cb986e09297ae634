/*
 * Opens SexActivity with a current sex in the cur_sex extra, against a stub server logged in as u1
 * whose stored sex starts as female. The tests check that a pick is saved only by the title's
 * right-hand child. A save updates both the server and the user JSON kept in the "user"
 * preferences under "login". Closing by the left child, or saving with nothing picked, leaves both
 * unchanged.
 */
package com.tordatec.ui.personal.setting;

import static com.ym.base.http.StubApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tordatec.R;
import com.tordatec.stub.server.ApiStubServer;
import com.ym.base.http.StubApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SexActivityTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
        StubApi.login("u1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SexActivity open(String curSex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SexActivity.class)
                .putExtra("cur_sex", curSex);
        // setup() runs the activity through create, start and resume, so its views and click
        // handlers are ready on return.
        return Robolectric.buildActivity(SexActivity.class, intent).setup().get();
    }

    /** The signed-in user as RCUserClient stores it. */
    private static String storedUser() {
        // The "" default makes the contains checks below simply fail rather than throw when no
        // user is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("login", "");
    }

    /** The title's children: 0 left, 1 title, 2 right. */
    private static void clickTitle(SexActivity activity, int child) {
        ((ViewGroup) activity.findViewById(com.lihang.R.id.title)).getChildAt(child).performClick();
    }

    @Test
    public void p1_pickedSexSavedOnServerByTitleRight() {
        // Precondition from the server's seed data, so that a later "men" can only come from this
        // test's save.
        assertEquals("female", server.sexOf("u1"));
        SexActivity activity = open("female");
        activity.findViewById(R.id.rl_men).performClick();
        // The tapped row is highlighted in this colour before any save, which shows the pick
        // registered locally.
        assertEquals(Color.parseColor("#7656f8"), ((TextView) activity.findViewById(R.id.tv_men)).getCurrentTextColor());

        clickTitle(activity, 2);

        // The activity finishes at once on the click, while the save completes later, so both
        // stores are awaited rather than asserted.
        assertTrue(activity.isFinishing());
        await(() -> "men".equals(server.sexOf("u1")) && storedUser().contains("\"sex\":\"men\""));
    }

    @Test
    public void p1_titleLeftClosesWithoutSaving_emptyPickRefused() throws Exception {
        SexActivity activity = open("female");
        activity.findViewById(R.id.rl_men).performClick();

        // The left child must close the screen without sending the pick made just above.
        clickTitle(activity, 0);
        // Nothing picked: the save sends "", which the server refuses.
        clickTitle(open(""), 2);

        // The sleep lets any request from the two clicks get answered, and idling then runs its
        // main-thread callbacks, so the checks below would see a save had one been made.
        assertTrue(activity.isFinishing());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("female", server.sexOf("u1"));
        // Not even an empty sex key may be written into the stored user.
        assertFalse(storedUser().contains("\"sex\""));
    }
}
