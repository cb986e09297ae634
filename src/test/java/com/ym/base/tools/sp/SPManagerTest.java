package com.ym.base.tools.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ym.base.BaseControlCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPManagerTest {

    @Before
    public void setUp() {
        BaseControlCenter.init(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void valuesPersistInTheNamedFileAndStayApartFromOtherNames() {
        ISharedPreferences common = SPManager.Companion.get("rc_sp_test");
        assertFalse(common.getBoolean("isAgreedProtocol", false));

        common.editor().putBoolean("isAgreedProtocol", true).putString("banner_splash", "{}").commit();

        // A fresh handle reads what the first one wrote, through the android file of that name.
        ISharedPreferences again = SPManager.Companion.get("rc_sp_test");
        assertTrue(again.getBoolean("isAgreedProtocol", false));
        assertEquals("{}", again.getString("banner_splash", ""));
        assertEquals(2, again.getAll().size());
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("rc_sp_test", Context.MODE_PRIVATE).getBoolean("isAgreedProtocol", false));

        assertTrue(SPManager.Companion.get("rc_sp_other").getAll().isEmpty());
        assertEquals("def", SPManager.Companion.get("rc_sp_other").getString("banner_splash", "def"));
    }
}
