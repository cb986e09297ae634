/*
 * Connects the settings screen Setting to its layout. The constructor looks up each required view,
 * stores twelve of them in Setting's fields, and wires eleven clickable views to Setting.onClick
 * through debouncing listeners. Every listener forwards the clicked view, so Setting tells the
 * clicks apart by view id. unbind() reverses this once: it nulls the target's fields and detaches
 * every listener, and a second call throws. The binding must be built after the layout is
 * inflated, because any missing id makes the lookup throw.
 */
package com.tordatec.ui.personal.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordatec.R;

public class Setting_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. Its null value marks the binding as already released.
   */
  private Setting target;

  /**
   * A reference is kept for every clickable view, including the five that Setting has no field
   * for, so unbind can remove their listeners.
   */
  private View logoutClickView;
  private View manageAddressClickView;
  private View editPhoneClickView;
  private View inviteFriendsClickView;
  private View questionFeedbackClickView;
  private View accountRevokeClickView;
  private View clearCacheClickView;
  private View editPersonalInfoClickView;
  private View customerServicePhoneClickView;
  private View jumpMarketClickView;
  private View aboutClickView;

  public Setting_ViewBinding(Setting target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception Butterknife throws when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'mLogoutRl' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and fails with the field description
    // otherwise.
    target.mLogoutRl = Utils.castView(view, R.id.rl_logout, "field 'mLogoutRl'", RelativeLayout.class);
    logoutClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's debounce has
    // reset, and this state is shared across all such listeners. A fast double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
    // Bound as a plain View with no type check and no click listener.
    target.mTestToArticleView = Utils.findRequiredView(source, R.id.tv_test_to_article_list, "field 'mTestToArticleView'");
    view = Utils.findRequiredView(source, R.id.rl_manage_address, "field 'rl_manage_address' and method 'onClick'");
    target.rl_manage_address = Utils.castView(view, R.id.rl_manage_address, "field 'rl_manage_address'", RelativeLayout.class);
    manageAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_phone, "field 'rl_edit_phone' and method 'onClick'");
    target.rl_edit_phone = Utils.castView(view, R.id.rl_edit_phone, "field 'rl_edit_phone'", RelativeLayout.class);
    editPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_friends, "field 'rl_invite_friends' and method 'onClick'");
    target.rl_invite_friends = Utils.castView(view, R.id.rl_invite_friends, "field 'rl_invite_friends'", RelativeLayout.class);
    inviteFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_feedback, "field 'rl_question_feedback' and method 'onClick'");
    target.rl_question_feedback = Utils.castView(view, R.id.rl_question_feedback, "field 'rl_question_feedback'", RelativeLayout.class);
    questionFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_revoke, "field 'rl_account_revoke' and method 'onClick'");
    target.rl_account_revoke = Utils.castView(view, R.id.rl_account_revoke, "field 'rl_account_revoke'", RelativeLayout.class);
    accountRevokeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three divider lines and the recommend switch are bound only as fields and get no
    // listener here.
    target.view_line_three = Utils.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.switchRecommend = Utils.findRequiredViewAsType(source, R.id.recommend_switch, "field 'switchRecommend'", SwitchCompat.class);
    // From here on the rows are click-only: each view is kept for unbind but never assigned to a
    // Setting field.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    clearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_personal_info, "method 'onClick'");
    editPersonalInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service_phone, "method 'onClick'");
    customerServicePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jump_market, "method 'onClick'");
    jumpMarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Setting target = this.target;
    // Guards against a second unbind, since after the first call this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the activity and any repeat call hits the
    // guard above.
    this.target = null;

    // Nulling the fields lets the released views be collected while Setting itself may still be
    // referenced.
    target.mLogoutRl = null;
    target.mPhoneNumTv = null;
    target.mTestToArticleView = null;
    target.rl_manage_address = null;
    target.rl_edit_phone = null;
    target.rl_invite_friends = null;
    target.rl_question_feedback = null;
    target.rl_account_revoke = null;
    target.view_line_three = null;
    target.view_line_two = null;
    target.view_line_one = null;
    target.switchRecommend = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // target and would keep it reachable through the view.
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    manageAddressClickView.setOnClickListener(null);
    manageAddressClickView = null;
    editPhoneClickView.setOnClickListener(null);
    editPhoneClickView = null;
    inviteFriendsClickView.setOnClickListener(null);
    inviteFriendsClickView = null;
    questionFeedbackClickView.setOnClickListener(null);
    questionFeedbackClickView = null;
    accountRevokeClickView.setOnClickListener(null);
    accountRevokeClickView = null;
    clearCacheClickView.setOnClickListener(null);
    clearCacheClickView = null;
    editPersonalInfoClickView.setOnClickListener(null);
    editPersonalInfoClickView = null;
    customerServicePhoneClickView.setOnClickListener(null);
    customerServicePhoneClickView = null;
    jumpMarketClickView.setOnClickListener(null);
    jumpMarketClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
  }
}
