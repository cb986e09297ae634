package com.ym.base.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class BackActivity extends BaseActivity {
        boolean allowBack;

        @Override
        protected int getLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }

        @Override
        protected boolean enableBack() {
            return allowBack;
        }
    }

    @Test
    public void backPressLeavesOnlyWhenEnableBackAnswersTrue() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.allowBack = true;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
