/*
 * Shows a second dimmed privacy popup, from its own layout, with a disagree button and an agree
 * button. Each button calls the matching IAgreementDialogListener method when one is set, then
 * closes the popup. The listener must be attached before the user taps, or the choice is not
 * reported.
 */
package com.tordatec.ui.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ym.base.tools.DensityUtil;
import com.tordatec.R;
import com.zyyoona7.popup.EasyPopup;

public class AgreementTipsDialog {
    private final Activity mActivity;
    private final View mParentView;
    private final EasyPopup mPopup;
    private IAgreementDialogListener dialogListener;

    public AgreementTipsDialog(Activity activity, View parentView) {
        mActivity = activity;
        mParentView = parentView;
        // Sized and styled like the first agreement popup: screen width minus 120 dp, 40% dim,
        // outside taps disabled.
        mPopup = EasyPopup.create()
                .setContentView(activity, R.layout.rc_app_privacy_tips_dialog, DensityUtil.getWidth()- DensityUtil.dp2Px(120), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setFocusAndOutsideEnable(false)
                .apply();
        mPopup.findViewById(R.id.bg_disagreement).setOnClickListener(view->disagreementPress());
        mPopup.findViewById(R.id.bg_agreement).setOnClickListener(view->agreementPress());

    }

    @SuppressWarnings("UnusedReturnValue")
    public AgreementTipsDialog showAtLocation() {
        // Unlike AgreementDialog, any exception from showing the popup reaches the caller.
        mPopup.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        return AgreementTipsDialog.this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public AgreementTipsDialog dismiss() {
        mPopup.dismiss();
        return AgreementTipsDialog.this;
    }

    /**
     * Disagree maps to the listener's dismiss() and agree maps to agree(); the popup closes after
     * either one.
     */
    private void disagreementPress() {
        if (dialogListener != null) {
            dialogListener.dismiss();
        }
        dismiss();
    }

    private void agreementPress() {
        if (dialogListener != null) {
            dialogListener.agree();
        }
        dismiss();
    }

    public AgreementTipsDialog setDialogListener(IAgreementDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

}
