/*
 * Binds a layout whose root is a GridView with no id-bearing children, so the binding holds only
 * the root and bind does no child lookups.
 */
package com.example.ali_ugsv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.ali_ugsv.R;

public final class AlivcHomeGirdviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private AlivcHomeGirdviewBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcHomeGirdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcHomeGirdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_home_girdview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcHomeGirdviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case rejected, with
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridView fails this cast with ClassCastException.
    return new AlivcHomeGirdviewBinding((GridView) rootView);
  }
}
