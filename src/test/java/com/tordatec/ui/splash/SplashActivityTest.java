/*
 * Exercises app start and SplashActivity's consent and ad flow under Robolectric. Tests set up
 * first or later launches, and check what was stored, by reading and writing the "common", "base"
 * and "jcollection_auth" preferences directly. launch() builds the splash and drains the main
 * looper; the tests then click the newest popup from the shadow application and check started
 * activities by their URIs. On a first launch, agreeing leads to a follow-up popup, a permission
 * request and home, while declining twice finishes. Later launches with a cached banner_splash ad
 * show a countdown. Without a usable ad they go home if consent is stored, or show the agreement
 * again.
 */
package com.tordatec.ui.splash;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.tordatec.LazyInit;
import com.tordatec.PushNotificationRouteActivity;
import com.tordatec.R;
import com.tordatec.bean.JPushLaunchBean;
import com.tordatec.stub.server.ApiStubServer;
import com.tordatec.ui.home.HomeModuleManager;
import com.ym.base.BaseControlCenter;
import com.ym.base.compliance.ComplianceApi;
import com.ym.base.http.StubApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and consent: jobs A1–A8, each from a clean app start (Robolectric creates App first). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the ad test starts a server, hence the null check in tearDown.
     */
    private ApiStubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void a1_appStartInitsBaseAndStartsNothingWithoutConsent() {
        // Statics outlive one test in Robolectric's sandbox: start again from a clean field.
        LazyInit.wxapi = null;
        // Calling onCreate again reruns app start-up on the same application object, reading
        // whatever consent is stored at that moment.
        app.onCreate();
        assertEquals(app, BaseControlCenter.getContext());
        // With no stored consent, both consent flags stay false and the wxapi object is never
        // created.
        assertFalse(ComplianceApi.hasAgreedPrivacy);
        assertFalse(LazyInit.hasAgreedPrivacy);
        assertNull(LazyInit.wxapi);
        // A later start with consent stored starts the consent-bound SDKs.
        sp("common").edit().putBoolean("isAgreedProtocol", true).commit();
        // This second start reads isAgreedProtocol as true, so the consent-bound parts are set up
        // this time.
        app.onCreate();
        assertTrue(ComplianceApi.hasAgreedPrivacy);
        assertTrue(LazyInit.hasAgreedPrivacy);
        assertNotNull(LazyInit.wxapi);
    }

    @Test
    public void a2_firstLaunchAgreeThenPermissionsThenHome() {
        // The location and log capture are installed before launch so that the location already
        // exists when the app asks for one.
        List<String> answers = locationAnswers();
        ActivityController<SplashActivity> c = launch();
        // No consent is stored on a first launch, so the agreement popup is the first thing shown.
        PopupWindow agreement = latestPopup();
        assertTrue(text(agreement, R.id.privacy_text).contains("《隐私政策》"));
        assertEquals("不同意", text(agreement, R.id.bg_disagreement));
        assertEquals("同意", text(agreement, R.id.bg_agreement));
        click(agreement, R.id.bg_agreement);
        // Agreeing stores consent, sets both in-memory flags and writes auth=true into the
        // jcollection_auth preferences.
        assertTrue(sp("common").getBoolean("isAgreedProtocol", false));
        assertTrue(ComplianceApi.hasAgreedPrivacy);
        assertTrue(LazyInit.hasAgreedPrivacy);
        assertTrue(sp("jcollection_auth").getBoolean("auth", false));
        // Agreeing replaces the agreement with a popup that has a bg_next button; clicking that
        // button triggers the permission request.
        click(latestPopup(), R.id.bg_next);
        ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
        // All three permissions are asked for in one request.
        assertEquals(3, request.requestedPermissions.length);
        // Permissions are granted in the shadow as well as through the result array, so any later
        // permission check by the app also sees them granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertHomeStarted();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The location answer is read only after teardown and a drained looper. There must be
        // exactly one, carrying the coordinates set in locationAnswers.
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("location: latitude=31.23#longitude=121.47"));
    }

    @Test
    public void a2_refusedPermissionsGoHomeWithoutLocation() {
        List<String> answers = locationAnswers();
        ActivityController<SplashActivity> c = launch();
        click(latestPopup(), R.id.bg_agreement);
        click(latestPopup(), R.id.bg_next);
        ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
        // Denying every permission still leads home, but no location may be logged.
        c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        assertHomeStarted();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.isEmpty());
    }

    @Test
    public void a2_agreementLinksRouteToTheirPages() {
        launch();
        // The privacy text holds two clickable spans, first the user agreement and then the
        // privacy policy. Each routes to a Webview URI with a url and a title.
        TextView privacy = latestPopup().getContentView().findViewById(R.id.privacy_text);
        android.text.Spanned text = (android.text.Spanned) privacy.getText();
        android.text.style.ClickableSpan[] links =
                text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(privacy);
        // startedUri asserts that exactly one activity was started since the previous drain.
        String user = startedUri();
        assertTrue(user.startsWith("rcat://Webview?url="));
        assertTrue(user.endsWith("/privacy/agreement&title=用户协议"));
        links[1].onClick(privacy);
        assertTrue(startedUri().endsWith("/privacy&title=隐私政策"));
    }

    @Test
    public void a3_declineTwiceFinishesAndNextLaunchAsksAgain() {
        ActivityController<SplashActivity> c = launch();
        // The first decline swaps in a tips popup that has no privacy text. A second decline there
        // writes false and finishes.
        click(latestPopup(), R.id.bg_disagreement);
        PopupWindow tips = latestPopup();
        assertNull(tips.getContentView().findViewById(R.id.privacy_text));
        click(tips, R.id.bg_disagreement);
        // The default here is true, so the check passes only if false was actually written.
        assertFalse(sp("common").getBoolean("isAgreedProtocol", true));
        assertTrue(c.get().isFinishing());
        assertFalse(LazyInit.hasAgreedPrivacy);
        // Relaunch: no ad, no consent -> the agreement popup again.
        launch();
        assertNotNull(latestPopup().getContentView().findViewById(R.id.privacy_text));
    }

    @Test
    public void a3_declineThenAgreeOnTipsGoesOnAsAgreement() {
        launch();
        click(latestPopup(), R.id.bg_disagreement);
        // Agreeing on the tips popup has the same effects as agreeing on the agreement, including
        // the follow-up popup with bg_next.
        click(latestPopup(), R.id.bg_agreement);
        assertTrue(sp("common").getBoolean("isAgreedProtocol", false));
        assertTrue(LazyInit.hasAgreedPrivacy);
        assertNotNull(latestPopup().getContentView().findViewById(R.id.bg_next));
    }

    @Test
    public void a4_cachedSplashAdCountsDownAndTapOpensHomeAndTarget() throws Exception {
        server = StubApi.start();
        // A real banner request caches the server's ad into banner_splash; the await waits for
        // that write.
        HomeModuleManager.get().getBanner("start_up_splash");
        StubApi.await(() -> !sp("common").getString("banner_splash", "").isEmpty());
        // A later launch with consent and a cached ad takes the ad path instead of the agreement.
        laterLaunch(true);
        ActivityController<SplashActivity> c = launch();
        SplashActivity splash = c.get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bg_img).getVisibility());
        // The ad picture loads (Glide, from the stand-in) while the countdown holds still.
        StubApi.await(() -> ((ImageView) splash.findViewById(R.id.bg_img)).getDrawable() != null);
        // The bottom container stays hidden while the ad is up.
        assertEquals(View.GONE, splash.findViewById(R.id.bottom_container).getVisibility());
        // Whole seconds left, truncated: one less each second.
        TextView time = splash.findViewById(R.id.time);
        // Either 4 or 5 is accepted because time may pass between launch and this read. After 1000
        // ms of idling the number must drop by exactly one, for example from 5 to 4.
        int first = Integer.parseInt(time.getText().toString());
        assertTrue(first == 4 || first == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(String.valueOf(first - 1), time.getText().toString());
        splash.findViewById(R.id.bg_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Home first, then the ad's target.
        String target = new org.json.JSONObject(sp("common").getString("banner_splash", ""))
                .getJSONObject("detail").getString("target");
        // startedUris lists oldest first, so this also checks that home starts before the ad's
        // target.
        assertEquals(java.util.Arrays.asList("rcat://TabHome", target), startedUris());
        assertTrue(splash.isFinishing());
        String adId = new org.json.JSONObject(sp("common").getString("banner_splash", "")).getString("ad_id");
        // The click is reported asynchronously and is awaited; by then the single show report must
        // also be counted.
        StubApi.await(() -> server.adCount(adId, "click") == 1);
        assertEquals(1, server.adCount(adId, "show"));
        c.pause().stop().destroy();
    }

    @Test
    public void a4_countdownEndsAtHomeAndSkipGoesHome() {
        // A hand-written ad with a non-empty image counts as usable (compare a5), so no server is
        // needed for this launch.
        sp("common").edit().putString("banner_splash",
                "{\"ad_id\":\"x\",\"detail\":{\"image\":\"http://localhost:1/a.png\",\"target\":\"rcat://TabHome\"}}").commit();
        laterLaunch(true);
        ActivityController<SplashActivity> c = launch();
        // 5100 ms covers the five-second countdown with some margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertHomeStarted();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        // The second launch still finds the cached ad and the stored consent. Tapping the skip
        // container ends the countdown early.
        SplashActivity second = launch().get();
        second.findViewById(R.id.skill_time_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertHomeStarted();
        assertTrue(second.isFinishing());
    }

    @Test
    public void a5_laterLaunchWithoutUsableAd() {
        // An ad without an image is no ad: consented goes home, otherwise the agreement again.
        sp("common").edit().putString("banner_splash", "{\"ad_id\":\"x\",\"detail\":{\"image\":\"\"}}").commit();
        // Consent is stored but the ad has an empty image, so the splash finishes straight away
        // and starts home.
        laterLaunch(true);
        assertTrue(launch().get().isFinishing());
        assertHomeStarted();
        // Consent is cleared here, so the launch below falls back to the agreement.
        laterLaunch(false);
        // An ad without detail, likewise; a tap on the picture behind the agreement goes home.
        sp("common").edit().putString("banner_splash", "{\"ad_id\":\"x\"}").commit();
        SplashActivity splash = launch().get();
        assertFalse(splash.isFinishing());
        assertNotNull(latestPopup().getContentView().findViewById(R.id.privacy_text));
        splash.findViewById(R.id.bg_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertHomeStarted();
    }

    @Test
    public void a6_backTwiceWithinTwoSecondsLeaves() {
        SplashActivity splash = launch().get();
        // The first back press only shows a toast. No time passes before the second press, so it
        // falls inside the two-second window and finishes.
        splash.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void a7_pushTapStartsHomeWithParsedPayload() {
        String json = "{\"msg_id\":\"7\",\"n_title\":\"新日记\"}";
        // The same JSON payload is delivered two ways, as the intent's data URI and as the
        // JMessageExtra extra. Either way it must be parsed into the bean passed home under
        // "push".
        Intent fromUri = new Intent(Intent.ACTION_VIEW, Uri.parse(json));
        assertEquals("7", pushOf(fromUri).getMsg_id());
        Intent fromExtra = new Intent().putExtra("JMessageExtra", json);
        assertEquals("新日记", pushOf(fromExtra).getN_title());
        // An intent carrying no payload still starts home, but without a push extra.
        Robolectric.buildActivity(PushNotificationRouteActivity.class, new Intent()).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ym.base.MainActivity", home.getComponent().getClassName());
        assertFalse(home.hasExtra("push"));
    }

    @Test
    public void a8_testDeviceInfo() {
        // A null context yields an array of two nulls.
        assertArrayEquals(new String[2], SplashActivity.getTestDeviceInfo(null));
        String[] info = SplashActivity.getTestDeviceInfo(app);
        assertFalse(info[0].isEmpty());
        // The first element is the same across calls, and the second is the MAC address the shadow
        // Wi-Fi manager reports.
        assertEquals(info[0], SplashActivity.getTestDeviceInfo(app)[0]);
        assertEquals(app.getSystemService(WifiManager.class).getConnectionInfo().getMacAddress(), info[1]);
    }

    // ---- helpers

    /** Gives the device a GPS fix; the list gets each location answer the app logs. */
    private List<String> locationAnswers() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The shadow location manager is switched on with GPS enabled before the location is set,
        // so a request from the app can be answered.
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.simulateLocation(fix);
        List<String> answers = new ArrayList<>();
        // Logger adapters are static and only added, so this one stays registered; it passes only
        // the LocationUtil tag and collects each message into the list.
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return "LocationUtil".equals(tag);
            }

            @Override
            public void log(int priority, String tag, String message) {
                answers.add(message);
            }
        });
        return answers;
    }

    private JPushLaunchBean pushOf(Intent intent) {
        ActivityController<PushNotificationRouteActivity> c =
                Robolectric.buildActivity(PushNotificationRouteActivity.class, intent).setup();
        // The route activity must finish itself and start MainActivity.
        assertTrue(c.get().isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ym.base.MainActivity", home.getComponent().getClassName());
        return (JPushLaunchBean) home.getSerializableExtra("push");
    }

    private ActivityController<SplashActivity> launch() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling runs work the splash posts during start, such as showing its popup, before the
        // caller inspects anything.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private void laterLaunch(boolean consented) {
        // Marking the app as opened before makes the launch take the later-launch path, with
        // consent set as given.
        sp("base").edit().putBoolean("is_first_open_app", false).commit();
        sp("common").edit().putBoolean("isAgreedProtocol", consented).commit();
    }

    private SharedPreferences sp(String name) {
        return app.getSharedPreferences(name, 0);
    }

    private PopupWindow latestPopup() {
        // The latest popup is required to exist and to still be showing, so a dismissed popup
        // fails here instead of later.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    private static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        // Idling after the click lets any follow-up it posts, such as the next popup, appear
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The URIs started since the last call, oldest first (routes with no screen are only handed on). */
    private java.util.List<String> startedUris() {
        java.util.LinkedList<String> uris = new java.util.LinkedList<>();
        // Each call takes the most recent remaining start, so adding at the front puts the list
        // oldest first. Intents with no data are consumed but left out.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getData() != null) uris.addFirst(next.getData().toString());
        }
        return uris;
    }

    private String startedUri() {
        java.util.List<String> uris = startedUris();
        assertEquals(1, uris.size());
        return uris.get(0);
    }

    private void assertHomeStarted() {
        assertEquals(java.util.Collections.singletonList("rcat://TabHome"), startedUris());
        Intent home = new Intent(Intent.ACTION_VIEW, Uri.parse("rcat://TabHome")).setPackage(app.getPackageName());
        assertEquals("com.ym.base.MainActivity",
                app.getPackageManager().resolveActivity(home, 0).activityInfo.name);
    }
}
