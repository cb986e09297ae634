/*
 * Binds the solution main layout, whose one required child is a RecyclerView. inflate builds the
 * tree from R.layout.ugsv_activity_solution_main and hands the root to bind. bind returns a
 * binding holding that list, or throws naming its id.
 */
package com.example.ali_ugsv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ali_ugsv.R;

public final class UgsvActivitySolutionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avBaseMainRecyclerView;

  private UgsvActivitySolutionMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avBaseMainRecyclerView) {
    this.rootView = rootView;
    this.avBaseMainRecyclerView = avBaseMainRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgsvActivitySolutionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgsvActivitySolutionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.ugsv_activity_solution_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgsvActivitySolutionMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.av_base_main_recyclerView;
      RecyclerView avBaseMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avBaseMainRecyclerView == null) {
        break missingId;
      }

      // Succeeds only if av_base_main_recyclerView was found and the root is a LinearLayout;
      // otherwise the cast throws ClassCastException.
      return new UgsvActivitySolutionMainBinding((LinearLayout) rootView, avBaseMainRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
