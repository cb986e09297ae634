/*
 * Robolectric tests for the profile list, tag, follow and counter screens, each run against a
 * fresh stub API server with user u1 signed in. Shared helpers open a list screen, wait on
 * StubApi.await until its first page is bound, and scroll until a later page arrives. The expected
 * counts come from the server's data, such as 27 diaries or 24 follows. Failure cases stop the
 * server before a screen loads, then restart it to check that loading ended and a refresh is
 * accepted.
 */
package com.tordatec.ui.personal;

import static com.ym.base.http.StubApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordatec.R;
import com.tordatec.bean.personal.PersonalClassifyBean;
import com.tordatec.stub.server.ApiStubServer;
import com.tordatec.ui.HomeWaterfallActivity;
import com.tordatec.ui.user.UserAttentionUserFragment;
import com.tordatec.ui.user.UserCenterFunctionTextView;
import com.tordatec.ui.user.UserFlowListActivity;
import com.ym.base.http.StubApi;
import com.ym.base.widget.refresh.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** Profile jobs P4-P9, P11 against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Reassigned by tests that stop and restart the server, so tearDown always stops the latest
     * one.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
        // The server must be running first; a test can log in as another user afterwards.
        StubApi.login("u1");
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, freeing the port for the next test.
        server.stop();
    }

    /** All text shown under v, one TextView per line. */
    static String texts(View v) {
        // A TextView ends the descent; an empty one still adds a bare newline, and the order
        // follows the layout, so assertions like "A\nB\n" depend on child order.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    static RecyclerView list(View root) {
        // The root must contain refreshView as a PullToRefreshRecyclerView, or the cast throws.
        return ((PullToRefreshRecyclerView) root.findViewById(R.id.refreshView)).getRecyclerView();
    }

    /** Opens the list screen and waits for its first page. */
    static <A extends Activity> RecyclerView openList(Class<A> type, int firstPage) {
        // setupActivity takes the activity through resume, which starts the first page request.
        A a = Robolectric.setupActivity(type);
        RecyclerView rv = list(a.getWindow().getDecorView());
        // The item count includes the adapter's empty-view row, so an empty first page waits for
        // 1.
        await(() -> rv.getAdapter().getItemCount() == firstPage);
        return rv;
    }

    /** Scrolls to the end, which asks for the next page. */
    static void scrollToEnd(RecyclerView rv, int expected) {
        // The list must use a BaseQuickAdapter.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        await(() -> {
            // Scrolling is repeated on each poll, because one scroll may land before the page's
            // views exist.
            rv.scrollBy(0, 100000);
            // Data size is compared rather than item count, so loading or empty rows are not
            // counted.
            return adapter.getData().size() == expected;
        });
    }

    @Test
    public void p4_myDiaryPagesInTwoColumnsAndTapRoutesToDetail() {
        // First page 20; the later scroll expects 27, so the second page brings 7.
        RecyclerView rv = openList(MyDiaryActivity.class, 20);
        Activity a = (Activity) rv.getContext();
        assertTrue(texts(a.findViewById(R.id.title)).contains("我的日记"));
        // Two spans make the diary list a two-column staggered grid.
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Each card lists its title and then its author.
        assertTrue(texts(rv).contains("鼻综合恢复第1天\n小鹿\n"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first diary's group id d1 goes into the route URI.
        assertEquals("rcat://DiaryDetail?diary_group_id=d1", shadowOf(a).getNextStartedActivity().getDataString());
        scrollToEnd(rv, 27);
    }

    @Test
    public void p5_myLikeShowsLikedFeedsAsWaterfallPages() {
        RecyclerView rv = openList(MyLikeActivity.class, 20);
        assertTrue(texts(((Activity) rv.getContext()).findViewById(R.id.title)).contains("我的喜欢"));
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The like count follows the author name on the same line.
        assertTrue(texts(rv).contains("玻尿酸经验分享 1\n南风  ♥0\n"));
        scrollToEnd(rv, 26);
    }

    @Test
    public void p6_myVideoShowsMyVideosAsWaterfallPages() {
        RecyclerView rv = openList(MyVideoActivity.class, 20);
        assertTrue(texts(((Activity) rv.getContext()).findViewById(R.id.title)).contains("我的视频"));
        assertTrue(texts(rv).contains("双眼皮视频 1\n"));
        scrollToEnd(rv, 25);
    }

    @Test
    public void emptyFirstPageShowsEmptyView() {
        // Overrides the u1 login from setUp; u3's first video page is empty.
        StubApi.login("u3");
        RecyclerView rv = openList(MyVideoActivity.class, 1);
        HomeWaterfallActivity a = (HomeWaterfallActivity) rv.getContext();
        // The only row is the adapter's empty view.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, rv.getAdapter().getItemViewType(0));
        assertTrue(a.getEmptyView().isShown());
    }

    @Test
    public void failedFirstPageShowsEmptyViewAndEndsLoading() throws Exception {
        // Stopped before the screen opens, so its first request fails.
        server.stop();
        RecyclerView rv = openList(MyLikeActivity.class, 1);
        // A failed first page also shows the empty view, again as a single row.
        assertTrue(((HomeWaterfallActivity) rv.getContext()).getEmptyView().isShown());
        // The server is back: a refresh is taken, as the failed one has ended.
        server = StubApi.start();
        ((PullToRefreshRecyclerView) rv.getParent()).autoRefresh();
        // Reaching 20 shows the refresh was accepted after the failure.
        await(() -> rv.getAdapter().getItemCount() == 20);
    }

    @Test
    public void p7_likedTagsShownToggledAndSaved() {
        Activity a = Robolectric.setupActivity(MyLikeContentActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvTag);
        // Waits for all 8 tags, then idles so the rows are laid out and getChildAt finds them.
        await(() -> rv.getAdapter().getItemCount() == 8);
        shadowOf(Looper.getMainLooper()).idle();
        // Initial selection mirrors the stored likes, g1 and g3.
        assertTrue(rv.getChildAt(0).isSelected());   // g1 liked
        assertFalse(rv.getChildAt(1).isSelected());  // g2 not
        assertTrue(rv.getChildAt(2).isSelected());   // g3 liked

        // Toggles g1 off and g2 on before saving.
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rv.getChildAt(0).isSelected());
        assertTrue(rv.getChildAt(1).isSelected());
        a.findViewById(R.id.tvSave).performClick();

        // Saving closes the screen, so finishing means the save was handled.
        await(a::isFinishing);
        // Set equality ignores order; the stored likes become g2 and g3.
        assertEquals(new LinkedHashSet<>(Arrays.asList("g2", "g3")), server.likedTagsOf("u1"));
    }

    @Test
    public void p7_failedLoadThenSaveKeepsTheStoredTags() throws Exception {
        // Load fails, which is signalled by a toast.
        server.stop();
        ActivityController<MyLikeContentActivity> c = Robolectric.buildActivity(MyLikeContentActivity.class).setup();
        await(() -> ShadowToast.getLatestToast() != null);
        // Restarted before saving, so a save request would succeed if one were sent.
        server = StubApi.start();
        c.get().findViewById(R.id.tvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save is refused because the tags never loaded.
        assertEquals("标签未加载，无法保存", ShadowToast.getTextOfLatestToast());
        assertFalse(c.get().isFinishing());
        // Stored likes stay g1 and g3.
        assertEquals(new LinkedHashSet<>(Arrays.asList("g1", "g3")), server.likedTagsOf("u1"));
        // Rotated: the restored tags are the only ones shown.
        c.recreate();
        // Exactly one fragment sits in parentView after recreation, so the restored one is not
        // added a second time.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.parentView).count());
        // Ends the lifecycle so the activity does not outlive the test.
        c.pause().stop().destroy();
    }

    private static RecyclerView openFollowList(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFlowListActivity.class)
                .putExtra("user_id", userId);
        UserFlowListActivity a = Robolectric.buildActivity(UserFlowListActivity.class, intent).setup().get();
        assertTrue(texts(a.findViewById(R.id.tab_layout)).contains("关注"));
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.vp_group);
        // A single tab: the follow list.
        assertEquals(1, pager.getAdapter().getCount());
        UserAttentionUserFragment f = (UserAttentionUserFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(f.isAdded());
        // The fragment receives the same user id as the activity.
        assertEquals(userId, f.getArguments().getString("user_id"));
        return list(f.getView());
    }

    @Test
    public void p8_followListShowsOnePageOfFollowedUsers() {
        RecyclerView rv = openFollowList("u1");   // u1 follows 24: one page of 20, no load-more
        await(() -> rv.getAdapter().getItemCount() == 20);
        assertTrue(texts(rv).startsWith("阿青\n木子\n"));
        // Scrolling to the end and idling leaves 20, so no next page was requested.
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void p8_failedPageEndsRefresh() throws Exception {
        // The follow list's first request fails.
        server.stop();
        RecyclerView rv = openFollowList("u1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        // The server is back: a refresh is taken, as the failed one has ended.
        server = StubApi.start();
        // autoRefresh is retried on each poll until the restarted server's 20 rows arrive.
        await(() -> {
            ((PullToRefreshRecyclerView) rv.getParent()).autoRefresh();
            return rv.getAdapter().getItemCount() == 20;
        });
    }

    @Test
    public void p9_functionTextShowsNoneCountAndWholeW() {
        UserCenterFunctionTextView v = new UserCenterFunctionTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.placeHolder, "关注").build());
        // With no count set, the first line shows a placeholder.
        assertEquals("暂无\n关注", v.getText().toString());
        v.setCount(9999);
        assertEquals("9999\n关注", v.getText().toString());
        // From 10000 on, the count is shown in w units.
        v.setCount(10000);
        assertEquals("1w\n关注", v.getText().toString());
        v.setCount(25999);
        // 25999 / 10000 is 2.5999, shown as "2w", so the value is truncated, not rounded.
        assertEquals("2w\n关注", v.getText().toString());
    }

    @Test
    public void p11_classifyRows() {
        // Row 1 is the bean with count 12.
        PersonalClassifyAdapter adapter = new PersonalClassifyAdapter(Arrays.asList(
                new PersonalClassifyBean(3, "日记"), new PersonalClassifyBean(12, "视频")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // View type 0 is passed directly, since there is no RecyclerView to ask for it.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        // The count line comes before the label line.
        assertEquals("12\n视频\n", texts(holder.itemView));
    }
}
