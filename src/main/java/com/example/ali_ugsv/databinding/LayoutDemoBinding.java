/*
 * Binds a layout with one icon and one title. inflate builds the tree from R.layout.layout_demo
 * and hands its root to bind. bind looks up the two child ids in order and throws if either is
 * missing.
 */
package com.example.ali_ugsv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ali_ugsv.R;

public final class LayoutDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView demoIcon;

  @NonNull
  public final TextView demoTitle;

  private LayoutDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView demoIcon,
      @NonNull TextView demoTitle) {
    this.rootView = rootView;
    this.demoIcon = demoIcon;
    this.demoTitle = demoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back to bind; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // demo_icon is checked first, so if both views are missing the exception names demo_icon.
      id = R.id.demo_icon;
      ImageView demoIcon = ViewBindings.findChildViewById(rootView, id);
      if (demoIcon == null) {
        break missingId;
      }

      id = R.id.demo_title;
      TextView demoTitle = ViewBindings.findChildViewById(rootView, id);
      if (demoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutDemoBinding((LinearLayout) rootView, demoIcon, demoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
