/*
 * Gives typed access to the five views of a home list item whose root is a RelativeLayout. Either
 * inflate overload builds the tree and passes it to bind. bind looks up each child in a fixed
 * order and returns a binding only when all five exist; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.example.ali_ugsv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ali_ugsv.R;

public final class AlivcHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemHint;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RelativeLayout rlItemHint;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemTitle;

  private AlivcHomeItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemHint, @NonNull ImageView ivItemImage,
      @NonNull RelativeLayout rlItemHint, @NonNull TextView tvItemHint,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemHint = ivItemHint;
    this.ivItemImage = ivItemImage;
    this.rlItemHint = rlItemHint;
    this.tvItemHint = tvItemHint;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching, if asked,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.alivc_home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcHomeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with both iv_item_hint and tv_item_title absent,
      // the message names iv_item_hint.
      id = R.id.iv_item_hint;
      ImageView ivItemHint = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHint == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // rl_item_hint is bound as a RelativeLayout; a view of another type under this id would fail
      // the generic cast at the assignment.
      id = R.id.rl_item_hint;
      RelativeLayout rlItemHint = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHint == null) {
        break missingId;
      }

      id = R.id.tv_item_hint;
      TextView tvItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a RelativeLayout or this cast
      // fails.
      return new AlivcHomeItemLayoutBinding((RelativeLayout) rootView, ivItemHint, ivItemImage,
          rlItemHint, tvItemHint, tvItemTitle);
    }
    // getResourceName turns the id held when the block was left into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
