/*
 * Helpers shared by the Robolectric tests: start the ApiStubServer and point HttpClient's base URL
 * at it, sign in a seed user, pump the main looper until a condition holds, and capture LiveData
 * output.
 */
package com.ym.base.http;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.tordatec.stub.server.ApiStubServer;
import com.ym.base.bean.RCLogin;
import com.ym.base.tools.json.JsonUtil;
import com.ym.base.user.RCUserClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support: the API stand-in on a free port, a signed-in seed user, waiting for answers. */
public final class StubApi {
    public static ApiStubServer start() throws IOException {
        // Port 0 lets the system choose a free port, and the server's URL goes into the system
        // property named by HttpClient.BASE_URL_KEY.
        ApiStubServer server = ApiStubServer.start(0);
        System.setProperty(HttpClient.BASE_URL_KEY, server.baseUrl());
        return server;
    }

    /** Seed users u1..u3 have the token "token-" + id. */
    public static void login(String userId) {
        RCUserClient.login(JsonUtil.parse("{\"user_id\":\"" + userId + "\",\"token\":\"token-" + userId + "\"}",
                RCLogin.class));
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        // Polls every 10 ms and fails the test after 5 seconds without the condition.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer within 5 s");
            }
            // Robolectric's main looper runs queued tasks only when idled, so a condition that a
            // main-thread post would make true never becomes true without this.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every value the LiveData delivers, nulls included. */
    public static <T> List<T> record(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // observeForever needs no lifecycle owner and the observer is never removed, so recording
        // lasts for the rest of the test.
        data.observeForever(values::add);
        return values;
    }
}
