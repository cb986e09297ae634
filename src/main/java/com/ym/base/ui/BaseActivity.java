package com.ym.base.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows getLayout(), binds its views, then hands over the intent's extras and data, the views and
 * the data loading in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        initBundle(getIntent().getExtras(), getIntent().getData());
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    protected abstract int getLayout();

    /**
     * bundle is null when the intent has no extras.
     */
    protected void initBundle(Bundle bundle, Uri data) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Asked on every back press; the screen leaves only when this answers true.
     */
    protected boolean enableBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (enableBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
