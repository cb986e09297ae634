/*
 * Gives typed access to the title and back views of the recorder action bar, rooted in a
 * FrameLayout. Either inflate overload builds the tree and passes it to bind. bind looks up
 * aliyun_actionbar_title and then aliyun_back, returning a binding or throwing
 * NullPointerException naming the first one not found.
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

public final class AlivcRecorderIncludeActionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aliyunActionbarTitle;

  @NonNull
  public final ImageView aliyunBack;

  private AlivcRecorderIncludeActionBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aliyunActionbarTitle, @NonNull ImageView aliyunBack) {
    this.rootView = rootView;
    this.aliyunActionbarTitle = aliyunActionbarTitle;
    this.aliyunBack = aliyunBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcRecorderIncludeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcRecorderIncludeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching is done below
    // when asked.
    View root = inflater.inflate(R.layout.alivc_recorder_include_action_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcRecorderIncludeActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.aliyun_actionbar_title;
      TextView aliyunActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliyunActionbarTitle == null) {
        break missingId;
      }

      id = R.id.aliyun_back;
      ImageView aliyunBack = ViewBindings.findChildViewById(rootView, id);
      if (aliyunBack == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a FrameLayout fails this cast.
      return new AlivcRecorderIncludeActionBarBinding((FrameLayout) rootView, aliyunActionbarTitle,
          aliyunBack);
    }
    // With both views absent, the message names aliyun_actionbar_title, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
