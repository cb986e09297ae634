/*
 * Checks which HttpCallback methods fire, and in what order, when a request goes to the
 * ApiStubServer. A successful create reaches onSuccess alone. A refused create reaches
 * onServiceError and then onFail with the server's code and message. An unreachable server reaches
 * onFail alone. Each test starts a server on a free port, records each callback as one string, and
 * waits on the main looper until the sequence is complete.
 */
package com.ym.base.http;

import static com.ym.base.http.StubApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordatec.bean.TopicBean;
import com.tordatec.http.TopicApiService;
import com.tordatec.stub.server.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static class Recorder extends HttpCallback<TopicBean> {
        /**
         * Each callback becomes one string in arrival order, so a whole sequence can be compared
         * with a single assertEquals.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(BaseBean<TopicBean> response, RCResponse rcResponse) {
            calls.add("success " + response.getData().getTopic_name());
        }

        @Override
        public void onServiceError(BaseBean<TopicBean> response, RCResponse rcResponse) {
            calls.add("serviceError " + rcResponse.getCode());
            // The refusal test expects an onFail entry right after this one, so the base handling
            // is passed on to rather than replaced.
            super.onServiceError(response, rcResponse);
        }

        @Override
        public void onFail(RCResponseErrorInfo info) {
            calls.add("fail " + info.getErrorCode() + " " + info.getErrorMsg());
        }
    }

    private List<String> createTopic(String name) {
        Recorder recorder = new Recorder();
        HttpClient.create(TopicApiService.class).createTopic(name).enqueue(recorder);
        // Because && binds tighter than ||, this ends on a first entry that is not a service
        // error, or on any second entry. A service error is expected to be followed by onFail, and
        // stopping at it would miss that entry.
        await(() -> recorder.calls.size() > 0 && !recorder.calls.get(0).startsWith("serviceError")
                || recorder.calls.size() > 1);
        return recorder.calls;
    }

    @Test
    public void successCodeGoesToOnSuccessOnly() {
        assertEquals(List.of("success 旅行"), createTopic("旅行"));
    }

    @Test
    public void refusalIsServiceErrorThenFailWithServerMessage() {
        assertEquals(List.of("serviceError 409", "fail 409 topic 护肤 exists"), createTopic("护肤"));
    }

    @Test
    public void noServerIsFailOnlyWithoutCode() {
        // With the server stopped there is no HTTP answer, so the code is -1 and the message comes
        // from the client side, which is why only the prefix is checked.
        server.stop();
        List<String> calls = createTopic("旅行");
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("fail -1 "));
    }
}
