/*
 * Calls TopicModelManager's search, create and more-topics requests against a stub server started
 * for each test, and checks what reaches the LiveData it is given. The requests finish
 * asynchronously, so each test collects postings with record and awaits their count before
 * asserting.
 */
package com.tordatec.ui.topic;

import static com.ym.base.http.StubApi.await;
import static com.ym.base.http.StubApi.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.tordatec.bean.TopicBean;
import com.tordatec.bean.topic.MoreTopicBean;
import com.tordatec.stub.server.ApiStubServer;
import com.ym.base.http.ArrayHttpRequestFailCall;
import com.ym.base.http.ArrayHttpRequestSuccessCall;
import com.ym.base.http.StubApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TopicModelManagerTest {
    private ApiStubServer server;
    /**
     * The view model only supplies the LiveData that the manager posts to.
     */
    private final TopicViewModel vm = new TopicViewModel();
    /**
     * Failure target for getMoreTopic; no test here reads it.
     */
    private final MutableLiveData<ArrayHttpRequestFailCall> fail = new MutableLiveData<>();

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void c5_searchByNameOverServerTopics() {
        List<ArrayHttpRequestSuccessCall<TopicBean>> found = record(vm.getSearchTopicListLiveDataSuc());
        // Page 1 searched with a single-character keyword. The expected list is the server's order
        // of the four topics whose names contain it.
        new TopicModelManager().getSearchTopicList(1, "美", vm.getSearchTopicListLiveDataSuc(), vm.getSearchTopicListLiveDataFailed());
        await(() -> found.size() == 1);
        List<String> names = new ArrayList<>();
        found.get(0).base.getData().forEach(t -> names.add(t.getTopic_name()));
        assertEquals(List.of("医美", "美妆", "美白", "美甲"), names);
    }

    @Test
    public void c5_createDismissesDialogOnlyOnSuccess() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragment dialog = new DialogFragment();
        // showNow attaches the dialog right away, so isAdded is true before any create call.
        dialog.showNow(activity.getSupportFragmentManager(), "create");
        List<TopicBean> created = record(vm.getCreateTopicLiveDataSuc());
        List<String> refused = record(vm.getCreateTopicLiveFailed());

        new TopicModelManager().createTopic(vm.getCreateTopicLiveDataSuc(), vm.getCreateTopicLiveFailed(), "护肤", dialog);
        await(() -> refused.size() > 0);
        // An existing name is refused with the server's message, and the dialog must stay
        // attached.
        assertEquals("topic 护肤 exists", refused.get(refused.size() - 1));
        assertTrue(dialog.isAdded());

        new TopicModelManager().createTopic(vm.getCreateTopicLiveDataSuc(), vm.getCreateTopicLiveFailed(), "旅行", dialog);
        // A new name both posts the created topic and dismisses the dialog; both are awaited
        // together because dismissal happens along with the posting.
        await(() -> created.size() == 1 && !dialog.isAdded());
        assertEquals("旅行", created.get(0).getTopic_name());
        // The id is assigned by the server and has a "t" prefix.
        assertTrue(created.get(0).getTopic_id().startsWith("t"));
    }

    @Test
    public void c5_moreTopicsMarksFirstThreeOfFirstPageOnly() {
        MutableLiveData<ArrayHttpRequestSuccessCall<MoreTopicBean>> success = new MutableLiveData<>();
        List<ArrayHttpRequestSuccessCall<MoreTopicBean>> pages = record(success);
        Map<String, String> param = Map.of("type", "hot");

        // Two pages of size 5 are fetched one after the other, so pages.get(0) is page 1.
        new TopicModelManager().getMoreTopic(success, fail, param, 1, 5);
        await(() -> pages.size() == 1);
        new TopicModelManager().getMoreTopic(success, fail, param, 2, 5);
        await(() -> pages.size() == 2);

        // The first three items of page 1 come back with item type 1.
        assertEquals(List.of(1, 1, 1, 0, 0), types(pages.get(0)));
        // Page 2 keeps what the server sent: t7 arrives as type 2.
        assertEquals(List.of(0, 2, 0, 0, 0), types(pages.get(1)));
    }

    private static List<Integer> types(ArrayHttpRequestSuccessCall<MoreTopicBean> page) {
        // Collects item_type in server order, so the position of each value matters in the
        // comparisons above.
        List<Integer> types = new ArrayList<>();
        page.base.getData().forEach(t -> types.add(t.getItem_type()));
        return types;
    }
}
