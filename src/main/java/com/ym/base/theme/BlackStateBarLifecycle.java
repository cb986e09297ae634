/*
 * Restyles the status bar of the activity passed to the constructor. It acts on ON_CREATE alone;
 * every other lifecycle event leaves the window as it is.
 */
package com.ym.base.theme;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Gives the activity a white status bar with dark icons once it is created.
 */
public class BlackStateBarLifecycle implements LifecycleEventObserver {

    private final Activity mActivity;

    public BlackStateBarLifecycle(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            mActivity.getWindow().setStatusBarColor(Color.WHITE);
            View decor = mActivity.getWindow().getDecorView();
            // The OR keeps the flags already set on the decor view. The light-status-bar flag
            // turns the icons dark so they can be seen on white.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
