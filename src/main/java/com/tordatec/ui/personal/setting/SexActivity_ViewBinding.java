/*
 * Binds SexActivity's two labels, two indicator images and title view from the layout. Taps on the
 * two rows go to SexActivity.onClick through debouncing listeners. unbind() nulls those fields and
 * removes both listeners, and it may be called only once.
 */
package com.tordatec.ui.personal.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.base.widget.RCTitleView;
import com.tordatec.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  private View menClickView;
  private View femaleClickView;

  public SexActivity_ViewBinding(SexActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    target.mMenTv = Utils.findRequiredViewAsType(source, R.id.tv_men, "field 'mMenTv'", TextView.class);
    target.mFemaleTv = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'mFemaleTv'", TextView.class);
    target.mMenIv = Utils.findRequiredViewAsType(source, R.id.iv_men, "field 'mMenIv'", ImageView.class);
    target.mFemaleIv = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'mFemaleIv'", ImageView.class);
    // The title id comes from another package's R class, so the layout's view must carry that id.
    target.mTitleV = Utils.findRequiredViewAsType(source, com.lihang.R.id.title, "field 'mTitleV'", RCTitleView.class);
    // The rows get no field on the activity. Their views are stored here only so unbind can detach
    // the listeners.
    view = Utils.findRequiredView(source, R.id.rl_men, "method 'onClick'");
    menClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'onClick'");
    femaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SexActivity target = this.target;
    // A second call throws because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenTv = null;
    target.mFemaleTv = null;
    target.mMenIv = null;
    target.mFemaleIv = null;
    target.mTitleV = null;

    menClickView.setOnClickListener(null);
    menClickView = null;
    femaleClickView.setOnClickListener(null);
    femaleClickView = null;
  }
}
