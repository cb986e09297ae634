/*
 * Drives BaseListActivity's paging through a small subclass whose loadData only records the page
 * number and keeps the LiveData pair, so each test answers requests by hand. Answers are posted to
 * that LiveData and the main looper is idled, as a network callback would arrive. The tests check
 * four things: page 1 replaces the list, and a full page of 20 lets the end of the list ask for
 * the next page, which is appended. A shorter page ends loading, refresh restarts at page 1, and a
 * failed later page keeps the list and is asked for again.
 */
package com.ym.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ym.base.http.ArrayHttpRequestFailCall;
import com.ym.base.http.ArrayHttpRequestSuccessCall;
import com.ym.base.http.BaseBean;
import com.ym.base.tools.json.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {

    public static class ListActivity extends BaseListActivity<String> {
        /**
         * Page numbers in the order loadData was called.
         */
        final List<Integer> asked = new ArrayList<>();
        /**
         * Hold the LiveData of the most recent request only, so answer and the posted failure
         * always go to the last request.
         */
        MutableLiveData<ArrayHttpRequestSuccessCall<String>> success;
        MutableLiveData<ArrayHttpRequestFailCall> fail;

        @NonNull
        @Override
        protected String getTitleContent() {
            return "list";
        }

        @NonNull
        @Override
        protected BaseQuickAdapter<String, ? extends BaseViewHolder> getAdapter() {
            BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(android.R.id.text1, item);
                }
            };
            // The base class supplies the empty view, and the first test shows that it is not
            // counted as an item while page 1 loads.
            adapter.setEmptyView(getEmptyView());
            return adapter;
        }

        @Override
        protected void loadData(@NonNull MutableLiveData<ArrayHttpRequestSuccessCall<String>> success,
                                @NonNull MutableLiveData<ArrayHttpRequestFailCall> fail, int pageNum, int pageSize) {
            // Nothing is fetched; the request is recorded and its LiveData kept for answer or a
            // posted failure.
            asked.add(pageNum);
            this.success = success;
            this.fail = fail;
        }

        @NonNull
        @Override
        protected MutableLiveData<ArrayHttpRequestSuccessCall<String>> getSuccessCallback() {
            return new MutableLiveData<>();
        }

        @NonNull
        @Override
        protected MutableLiveData<ArrayHttpRequestFailCall> getFailCallback() {
            return new MutableLiveData<>();
        }

        @NonNull
        @Override
        protected RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(this);
        }

        RecyclerView list() {
            return refreshView.getRecyclerView();
        }

        /** Answers the last request with count items named prefix0.., posted as a server callback does. */
        void answer(String prefix, int count) {
            // For prefix "a" and count 3 the loop builds {"code":200,"data":["a0","a1","a2"]}: no
            // comma before index 0, one before each later item.
            StringBuilder json = new StringBuilder("{\"code\":200,\"data\":[");
            for (int i = 0; i < count; i++) json.append(i == 0 ? "" : ",").append('"').append(prefix).append(i).append('"');
            ArrayHttpRequestSuccessCall<String> call = new ArrayHttpRequestSuccessCall<>();
            // Parsed against the raw BaseBean class, so the element type is unchecked, and the
            // data elements are the JSON strings built above.
            @SuppressWarnings("unchecked")
            BaseBean<List<String>> base = JsonUtil.parse(json.append("]}").toString(), BaseBean.class);
            call.base = base;
            // postValue rather than setValue, so delivery waits for the looper to idle on the next
            // line, as an answer from a background thread would.
            success.postValue(call);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ListActivity start() {
        return Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    @Test
    public void firstPageReplacesLaterPagesAppend() {
        ListActivity a = start();
        // Setting the activity up already sends the first request, for page 1.
        assertEquals(List.of(1), a.asked);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) a.list().getAdapter();
        assertNotNull(adapter);
        // Nothing, not even the empty view, while page 1 loads.
        assertEquals(0, adapter.getItemCount());

        a.answer("a", 20);
        assertEquals(20, adapter.getData().size());

        // Reaching the end of a full page asks for page 2, which is appended.
        a.list().scrollToPosition(19);
        // The scroll's posted work runs only when the looper idles, and the page 2 request appears
        // only after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2), a.asked);
        a.answer("b", 5);
        assertEquals(25, adapter.getData().size());
        // Indexes 19 and 20 are the seam between pages: the last item of page 1, then the first of
        // page 2.
        assertEquals("a19", adapter.getData().get(19));
        assertEquals("b0", adapter.getData().get(20));

        // A short page was the last: the end asks for nothing more.
        a.list().scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 2 held 5 items, fewer than the 20 of a full page, so reaching item 24 asks for
        // nothing more.
        assertEquals(List.of(1, 2), a.asked);

        // A refresh asks for page 1 again and its answer replaces the list.
        a.refreshView.autoRefresh();
        // autoRefresh sends the request at once, before any idling.
        assertEquals(List.of(1, 2, 1), a.asked);
        a.answer("c", 3);
        // All 25 earlier items are gone, and only the three from the refresh answer remain.
        assertEquals(List.of("c0", "c1", "c2"), adapter.getData());
    }

    @Test
    public void failedLaterPageKeepsTheListAndCanBeAskedAgain() {
        ListActivity a = start();
        a.answer("a", 20);
        a.list().scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // A failure for page 2, posted and delivered the same way as a success.
        a.fail.postValue(new ArrayHttpRequestFailCall());
        shadowOf(Looper.getMainLooper()).idle();

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) a.list().getAdapter();
        // The 20 items from page 1 survive the failed page.
        assertEquals(20, adapter.getData().size());
        // Scrolling at the end again retries page 2.
        a.list().scrollBy(0, 1);
        // Moving to the top and back to item 19 reaches the end afresh, and that triggers the
        // retry.
        a.list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        a.list().scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // The second 2 is the retry of the failed page, not a request for page 3.
        assertEquals(List.of(1, 2, 2), a.asked);
    }
}
