/*
 * Gives typed access to the views of the splash layout. Either inflate overload builds the tree
 * and hands it to bind. bind looks up each required child by id and returns a binding holding
 * them, or throws NullPointerException naming the first id it cannot find.
 */
package com.example.ali_ugsv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ali_ugsv.R;

public final class ActivitySpalashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcom;

  private ActivitySpalashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashView, @NonNull TextView tvTitle, @NonNull TextView tvWelcom) {
    this.rootView = rootView;
    this.splashView = splashView;
    this.tvTitle = tvTitle;
    this.tvWelcom = tvWelcom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpalashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpalashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; attaching, if
    // asked, happens below.
    View root = inflater.inflate(R.layout.activity_spalash, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpalashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    LinearLayout splashView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcom;
      TextView tvWelcom = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcom == null) {
        break missingId;
      }

      return new ActivitySpalashBinding((LinearLayout) rootView, splashView, tvTitle, tvWelcom);
    }
    // getResourceName gives the full name, e.g. one ending in id/tv_welcom when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
