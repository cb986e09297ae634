/*
 * Binds SplashActivity's four view fields by id and sends taps on the image and the skip container
 * to its onClick. The one-argument constructor binds against the activity's decor view. unbind
 * clears the fields and the click listeners, and it may run only once.
 */
package com.tordatec.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordatec.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View bgImgView;

  private View skillTimeContainerView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so binding stops
    // here for a layout without bg_img.
    view = Utils.findRequiredView(source, R.id.bg_img, "field 'mImage' and method 'onClick'");
    target.mImage = Utils.castView(view, R.id.bg_img, "field 'mImage'", ImageView.class);
    // Kept so that unbind can remove this view's listener.
    bgImgView = view;
    // DebouncingOnClickListener guards against rapid repeated taps before it forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skill_time_container, "field 'mSkillTimeContainer' and method 'onClick'");
    target.mSkillTimeContainer = Utils.castView(view, R.id.skill_time_container, "field 'mSkillTimeContainer'", LinearLayout.class);
    skillTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTime = null;
    target.mSkillTimeContainer = null;
    target.mBottomContainer = null;

    bgImgView.setOnClickListener(null);
    bgImgView = null;
    skillTimeContainerView.setOnClickListener(null);
    skillTimeContainerView = null;
  }
}
