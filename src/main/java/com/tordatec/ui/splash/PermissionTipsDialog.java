/*
 * Shows a dimmed one-button popup that explains permissions before the system request. Its only
 * button closes the popup and then calls the listener's agree(). This class never calls the
 * listener's dismiss(), so callers can leave it empty.
 */
package com.tordatec.ui.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ym.base.tools.DensityUtil;
import com.tordatec.R;
import com.zyyoona7.popup.EasyPopup;

public class PermissionTipsDialog {
    private final Activity mActivity;
    private final View mParentView;
    private final EasyPopup mPopup;
    private IAgreementDialogListener dialogListener;

    public PermissionTipsDialog(Activity activity, View parentView) {
        mActivity = activity;
        mParentView = parentView;
        mPopup = EasyPopup.create()
                .setContentView(activity, R.layout.rc_app_permission_tips_dialog, DensityUtil.getWidth()- DensityUtil.dp2Px(120), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setFocusAndOutsideEnable(false)
                .apply();
        // bg_next is the only wired view, so this popup offers no way to decline.
        mPopup.findViewById(R.id.bg_next).setOnClickListener(view->agreementPress());

    }

    @SuppressWarnings("UnusedReturnValue")
    public PermissionTipsDialog showAtLocation() {
        mPopup.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        return PermissionTipsDialog.this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PermissionTipsDialog dismiss() {
        mPopup.dismiss();
        return PermissionTipsDialog.this;
    }

    private void agreementPress() {
        // The popup closes before the callback runs, the reverse of the agreement popups, so it is
        // already gone when the listener starts the permission request.
        dismiss();
        if (dialogListener != null) {
            dialogListener.agree();
        }
    }

    public PermissionTipsDialog setDialogListener(IAgreementDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

}
