/*
 * Drives SettingModelManager's shipping-address calls against a stub API server that is started
 * fresh for each test and logged in as u2. Each test checks both the values posted to a LiveData
 * and the addresses the server ends up holding. The calls finish asynchronously, so the list
 * returned by record grows as values are posted. Each test awaits the expected size before making
 * the next call, which keeps each list index equal to its call's position in the sequence.
 */
package com.tordatec.ui.personal.setting;

import static com.ym.base.http.StubApi.await;
import static com.ym.base.http.StubApi.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tordatec.bean.order.OrderShippingAddressBean;
import com.tordatec.stub.server.ApiStubServer;
import com.ym.base.http.BaseBean;
import com.ym.base.http.StubApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingModelManagerTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test means addresses created in one test never show up in the next;
        // tearDown stops it.
        server = StubApi.start();
        StubApi.login("u2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static OrderShippingAddressBean address(Object posted) {
        return ((BaseBean<OrderShippingAddressBean>) posted).getData();
    }

    @Test
    public void p3_createTwoEditDeleteAgainstServer() {
        // Typed Object so that one LiveData can carry address beans from create and edit as well
        // as the delete result.
        MutableLiveData<Object> live = new MutableLiveData<>();
        List<Object> posted = record(live);
        SettingModelManager m = SettingModelManager.get();

        m.createShippingAddress("张三", "13800000001", "上海", "南京路1号", 1, live);
        await(() -> posted.size() == 1);
        m.createShippingAddress("李四", "13800000002", "北京", "长安街2号", 1, live);
        await(() -> posted.size() == 2);
        // Both ids come from the server's answers; the test never picks them, so it reads them
        // back before editing or deleting.
        String first = address(posted.get(0)).getAddress_id();
        String second = address(posted.get(1)).getAddress_id();
        assertEquals("李四", address(posted.get(1)).getUser_name());

        // Edits the first address by its id, so the answer must keep that same id while carrying
        // the new name.
        m.editShippingAddress(first, "王五", "13800000003", "上海", "南京路9号", 0, live);
        await(() -> posted.size() == 3);
        assertEquals("王五", address(posted.get(2)).getUser_name());
        assertEquals(first, address(posted.get(2)).getAddress_id());

        m.deleteShippingAddress(second, live);
        await(() -> posted.size() == 4);
        // A delete answers with the deleted id as its data rather than with an address bean, so
        // the raw BaseBean is read here.
        assertEquals(second, ((BaseBean<?>) posted.get(3)).getData());

        // After two creates, one edit and one delete, exactly one address must remain, and it must
        // carry the edited name and street.
        List<JsonObject> held = server.addressesOf("u2");
        assertEquals(1, held.size());
        assertEquals("王五", held.get(0).get("user_name").getAsString());
        assertEquals("南京路9号", held.get(0).get("user_address").getAsString());
    }

    @Test
    public void p3_unknownIdOrBadPhonePostsNull() {
        MutableLiveData<Object> live = new MutableLiveData<>();
        List<Object> posted = record(live);

        // An id the server does not know leads the manager to post null rather than leave the
        // LiveData silent.
        SettingModelManager.get().deleteShippingAddress("a404", live);
        await(() -> posted.size() == 1);
        // A phone value that is not a number is refused in the same way, with a null posting.
        SettingModelManager.get().createShippingAddress("张三", "phone", "上海", "南京路1号", 0, live);
        await(() -> posted.size() == 2);

        assertNull(posted.get(0));
        assertNull(posted.get(1));
        // Neither refused call may leave anything stored for the user.
        assertEquals(0, server.addressesOf("u2").size());
    }
}
