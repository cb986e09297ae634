/*
 * Shows a centered, dimmed popup with the privacy notice, whose text holds two tappable links that
 * open the user agreement and the privacy policy in an in-app web view. The constructor builds and
 * wires the popup once. Callers then attach an IAgreementDialogListener and call showAtLocation.
 * Either button first reports to the listener, if one is set, and then closes the popup, so the
 * listener decides what happens next.
 */
package com.tordatec.ui.splash;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ym.base.route.RCRouter;
import com.ym.base.tools.DensityUtil;
import com.ym.base.tools.LogUtil;
import com.ym.base.tools.SpannableHelper;
import com.tordatec.R;
import com.tordatec.config.Constant;
import com.zyyoona7.popup.EasyPopup;

public class AgreementDialog {
    private final Activity mActivity;

    private final View mParentView;
    private final EasyPopup mPopup;

    private IAgreementDialogListener dialogListener;

    public AgreementDialog(Activity activity, View parentView) {
        mActivity = activity;
        mParentView = parentView;
        // Width is the screen width minus 120 dp: on a 1080 px screen at density 3 that is 1080 -
        // 360 = 720 px. Outside taps are disabled, so the two buttons are the way to close the
        // popup.
        mPopup = EasyPopup.create()
                .setContentView(activity, R.layout.rc_app_privacy_dialog, DensityUtil.getWidth()- DensityUtil.dp2Px(120), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setFocusAndOutsideEnable(false)
                .apply();
        mPopup.findViewById(R.id.bg_disagreement).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                disagreementPress();
            }
        });
        mPopup.findViewById(R.id.bg_agreement).setOnClickListener(v -> agreementPress());
        TextView textView = mPopup.findViewById(R.id.privacy_text);
        // LinkMovementMethod is what lets the click spans in this text receive taps; without it
        // the two links would be drawn but would do nothing.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setText(new SpannableHelper.Builder()
                .text("欢迎使用“容猫APP”，在您使用前请仔细阅读").size(DensityUtil.sp2Px(13)).color("#333333")
                .text("《用户协议》").click(v -> onClickUser(v)).size(DensityUtil.sp2Px(13)).color("#504CFF")
                .text("与").text("《隐私政策》").click(v -> onClickPrivacy(v)).size(DensityUtil.sp2Px(13)).color("#504CFF")
                .text("，容猫将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务。" +
                        "点击“同意”意味着您自愿遵守《用户协议》与《隐私政策》，容猫将严格保护您的个人信息，确保信息安全。").size(DensityUtil.sp2Px(13)).color("#333333")
                .build());
    }

    private void onClickUser(View v) {
        // Both links go through the router with the same web view scheme; only the path under
        // Constant.WEB_DOMAIN and the title differ.
        RCRouter.start("rcat://Webview?url=" + Constant.WEB_DOMAIN + "/privacy/agreement&title=用户协议");
    }

    private void onClickPrivacy(View v) {
        RCRouter.start("rcat://Webview?url=" + Constant.WEB_DOMAIN + "/privacy&title=隐私政策");
    }

    @SuppressWarnings("UnusedReturnValue")
    public AgreementDialog showAtLocation() {
        try {
            // BadTokenException is thrown when the parent view's window can no longer host a
            // popup, for example while the activity is going away; it is logged instead of
            // crashing, and nothing is shown.
            mPopup.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return AgreementDialog.this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public AgreementDialog dismiss() {
        mPopup.dismiss();
        return AgreementDialog.this;
    }

    private void disagreementPress() {
        LogUtil.e("000000");
        // The listener is optional; with none set, the button only closes the popup.
        if (dialogListener != null) {
            LogUtil.e("111111");
            dialogListener.dismiss();
        }
        dismiss();
    }

    private void agreementPress() {
        LogUtil.e("000000");
        if (dialogListener != null) {
            LogUtil.e("111111");
            dialogListener.agree();
        }
        dismiss();
    }

    public AgreementDialog setDialogListener(IAgreementDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

}
