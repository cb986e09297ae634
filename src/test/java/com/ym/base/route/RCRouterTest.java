package com.ym.base.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ym.base.BaseControlCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RCRouterTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // RCRouter.start takes no context, so the application passed here is what it starts from,
        // as the NEW_TASK check in the first test shows.
        BaseControlCenter.init(app, false);
    }

    @Test
    public void startHandsOnActionViewIntentForTheRoute() {
        RCRouter.start("rcat://TabHome");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("rcat://TabHome", intent.getDataString());
        assertEquals(app.getPackageName(), intent.getPackage());
        // Started from the application context, so it needs a new task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void diaryDetailFromActivityCarriesIdsWithoutNewTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The empty third argument adds nothing to the URI, and the space in the group id is
        // percent-encoded as %20.
        RCRouter.startDiaryDetail(activity, "g 7", "");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("rcat://DiaryDetail?diary_group_id=g%207", intent.getDataString());
        // Started from an activity, which can hold the new screen in its own task.
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void unknownRouteIsDroppedWithoutCrash() {
        // Make Robolectric refuse intents that no manifest entry takes, as a device does.
        shadowOf(app).checkActivities(true);

        RCRouter.start("rcat://NoSuchScreen?id=1");
        // An empty route must also be dropped rather than throw.
        RCRouter.start("");

        // With checkActivities on, an intent that nothing resolves is not recorded, so null means
        // both calls were dropped without an exception reaching the test.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
