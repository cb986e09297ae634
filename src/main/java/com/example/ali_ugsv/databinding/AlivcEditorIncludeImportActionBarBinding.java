/*
 * Gives typed access to the title and back views of an action bar layout rooted in a FrameLayout.
 * Either inflate overload builds the tree and passes it to bind. bind looks up actionbar_title and
 * then back, returning a binding or throwing NullPointerException for the first one missing.
 */
package com.example.ali_ugsv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ali_ugsv.R;

public final class AlivcEditorIncludeImportActionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView back;

  private AlivcEditorIncludeImportActionBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionbarTitle, @NonNull ImageView back) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.back = back;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorIncludeImportActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorIncludeImportActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.alivc_editor_include_import_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorIncludeImportActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new AlivcEditorIncludeImportActionBarBinding((FrameLayout) rootView, actionbarTitle,
          back);
    }
    // If both views are absent, the message names actionbar_title, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
