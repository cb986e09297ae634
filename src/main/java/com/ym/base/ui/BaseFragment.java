/*
 * Subclasses supply only getLayout and the optional hooks. The views are bound before initArgument
 * and initView run, so both can use the bound fields. onDestroyView releases the binding, and a
 * recreated view is bound afresh by the next onCreateView.
 */
package com.ym.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayout(), binds its views, then hands over the arguments (an empty bundle when there
 * are none) and the views.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initArgument(getArguments() != null ? getArguments() : new Bundle());
        initView();
        return view;
    }

    protected abstract int getLayout();

    protected void initArgument(Bundle bundle) {
    }

    protected void initView() {
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            // Setting the binder to null after unbinding stops unbind from running twice on the
            // same binder.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
