/*
 * Runs the launch screen. On the very first launch it shows the privacy agreement. On later
 * launches it either shows a cached splash ad with a five-second countdown or goes straight to the
 * home tab, and it asks for agreement again if none was ever given. Agreeing leads to a permission
 * popup and then the system request, whose result always routes to the home tab and closes this
 * screen; declining leads to a second tips popup, and declining that one finishes the activity.
 * The choice is stored as isAgreedProtocol in the "common" preferences, which later starts read in
 * onStart.
 */
package com.tordatec.ui.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.ym.base.compliance.ComplianceApi;
import com.ym.base.route.RCRouter;
import com.ym.base.theme.BlackStateBarLifecycle;
import com.ym.base.tools.LocationUtil;
import com.ym.base.tools.LogUtil;
import com.ym.base.tools.imageloader.RCImageLoader;
import com.ym.base.tools.json.JsonUtil;
import com.ym.base.tools.sp.SPManager;
import com.ym.base.tools.stastics.EventUtil;
import com.ym.base.tools.toast.ToastUtil;
import com.ym.base.ui.BaseActivity;
import com.tordatec.LazyInit;
import com.tordatec.R;
import com.tordatec.bean.HomeBannerBean;
import com.tordatec.ui.ad.AdStatisticsManager;
import com.tordatec.ui.home.HomeModuleManager;
import com.tordatec.utils.DeviceIdUtils;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.bg_img)
    ImageView mImage;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.skill_time_container)
    LinearLayout mSkillTimeContainer;
    @BindView(R.id.bottom_container)
    LinearLayout mBottomContainer;

    /**
     * The splash ad parsed from the cached banner_splash JSON in onStart; it is null when the
     * cache is absent, and the image click handler reads it again.
     */
    private HomeBannerBean bean;
    private static final String START_UP_SPLASH = "start_up_splash";
    private AgreementDialog agreementDialog;

    private CountDownTimer countDownTimer;

    /**
     * Request code sent with the permission request; the result handler behaves the same for any
     * code.
     */
    private final int REQUEST_NEED_PERMISSION = 10001;

    /**
     * Order matters: eventReportByGrantPermission reports only the result for the first entry,
     * fine location.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SETTINGS
    };
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as a first press.
     */
    private long mCurrentTime = 0;

    public SplashActivity() {
        // The timer is built at construction, so onStart can start it directly; delCountDown later
        // cancels it and clears the field.
        initTimer();
    }

    @Override
    protected int getLayout() {
        return R.layout.rc_app_activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getLifecycle().addObserver(new BlackStateBarLifecycle(this));
        HomeModuleManager.get().getBanner(START_UP_SPLASH);
    }


    @SuppressLint("CheckResult")
    @Override
    protected void initBundle(Bundle bundle, Uri data) {
        super.initBundle(bundle, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进入开屏页事件上报
        EventUtil.sendEvent(this,"inter-splash-page");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onStart() {
        super.onStart();
        // The default is true, so a missing key means first launch. The flag is committed as false
        // before the agreement is shown, so the next start takes the other branch even if the user
        // leaves without choosing.
        boolean isFirstOpen = SPManager.Companion.get("base").getBoolean("is_first_open_app", true);
        DeviceIdUtils.saveIds();
        if (isFirstOpen) {
            mSkillTimeContainer.setVisibility(View.GONE);
            mImage.setVisibility(View.GONE);
            SPManager.Companion.get("base").editor().putBoolean("is_first_open_app", false).commit();
            showAgreement();
        }else{
            // Parse failures are swallowed and leave bean at its previous value (null on the first
            // start of this instance), so a bad cache behaves like having no ad.
            String json = SPManager.Companion.get("common").getString("banner_splash", "");
            try {
                bean = JsonUtil.parse(json, HomeBannerBean.class);
            }catch (Exception ignore){

            }
            // With no usable ad image, users who agreed go home at once; the others get the
            // agreement again, and any popup left from an earlier onStart is closed first.
            if (bean == null || bean.getDetail() == null || TextUtils.isEmpty(bean.getDetail().getImage())) {
                if (SPManager.Companion.get("common").getBoolean("isAgreedProtocol", false)) {
                    toMain();
                } else {
                    if (agreementDialog != null) {
                        agreementDialog.dismiss();
                    }
                    showAgreement();
                }
            } else {
                // Ad path: hides the bottom container, loads the image, starts the 5 s countdown
                // and records an impression. The user leaves by tapping the image, tapping skip,
                // or letting the timer finish.
                mBottomContainer.setVisibility(View.GONE);
                RCImageLoader.loadNormal(mImage, bean.getDetail().getImage());
                countDownTimer.start();
                AdStatisticsManager.INSTANCE.showStatistics(bean.getPosition_key(),bean.getPosition_value(),bean.getAd_id());
                //闪屏广告浏览事件上报
                EventUtil.sendBrowseEvent(this,"tabopen-activity");
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so onFinish cannot route to the home tab after the screen is
        // destroyed.
        delCountDown();
    }

    @OnClick({R.id.bg_img, R.id.skill_time_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bg_img:
                // The home tab is started even when there is no ad target; when a target exists,
                // it is started after the home tab and the click is recorded.
                RCRouter.start("rcat://TabHome");
                if (bean != null && bean.getDetail() != null) {
                    RCRouter.start(this, bean.getDetail().getTarget());
                    AdStatisticsManager.INSTANCE.clickStatistics(bean.getPosition_key(),bean.getPosition_value(),bean.getAd_id());
                }
                //闪屏广告点击事件上报
                EventUtil.sendEvent(this,"tabopen-activity-click");
                finish();
                break;
            case R.id.skill_time_container:
                toMain();
                //点击跳过事件上报
                EventUtil.sendEvent(this,"first-splash-click-skip");
                break;
        }
    }


    @Override
    protected boolean enableBack() {
        // Exiting takes two presses within 2000 ms. With presses at 10000 and 11500 ms, the first
        // shows the toast and returns false, and the second (a 1500 ms gap) returns true. A press
        // at 12500 ms after one at 10000 ms (a 2500 ms gap) starts over.
        if(System.currentTimeMillis() - mCurrentTime > 2000) {
            ToastUtil.showToast(this, "再按一次退出应用");
            mCurrentTime = System.currentTimeMillis();
            EventUtil.sendEvent(this,"app-android-phone-back");
            return false;
        }
        EventUtil.sendEvent(this,"app-finish");
        return true;
    }


    @SuppressWarnings("deprecation")
    private void initTimer() {
        // Five seconds with one-second ticks; the integer division truncates, so 4980 ms remaining
        // is shown as 4.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                mTime.setText(String.valueOf((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                toMain();
                //开屏倒计时结束自动跳过事件上报
                EventUtil.sendEvent(SplashActivity.this,"first-splash-auto-skip");
            }
        };
    }

    @SuppressWarnings("deprecation")
    private void delCountDown() {
        if (countDownTimer != null) {
            try {
                // Cancelling and clearing are wrapped so that any failure is only logged.
                countDownTimer.cancel();
                countDownTimer = null;
            } catch (Exception e) {
                LogUtil.e("e::" + e.getMessage());
            }
        }
    }

    private void toMain() {
        // The common exit to the home tab, used by the skip button, the timer's end, and users who
        // agreed but have no ad.
        RCRouter.start("rcat://TabHome");
        finish();
    }

    private void showAgreement() {
        // No popup is built for a screen that is already finishing.
        if (isFinishing()) return;
        ConstraintLayout layout = findViewById(R.id.container);
        agreementDialog = new AgreementDialog(this, layout);
        // Showing is posted to the layout so it runs once the view is attached. The listener is
        // attached in the same posted run, before any tap can arrive.
        layout.post(() -> {
            agreementDialog.showAtLocation().setDialogListener(new IAgreementDialogListener() {
                @Override
                public void agree() {
                    // Agreement is saved before the permission popup opens, so later starts in
                    // onStart skip the agreement; ComplianceApi and LazyInit are then told that
                    // the user agreed.
                    SPManager.Companion.get("common").editor().putBoolean("isAgreedProtocol", true).commit();
                    EventUtil.sendEvent(SplashActivity.this,"privacy-agree");
                    showPermissionTipsDialog(layout);
                    ComplianceApi.agreePrivacy(getApplicationContext());
                    LazyInit.init(true);
                }

                @Override
                public void dismiss() {
                    //隐私协议告知弹窗
                    EventUtil.sendEvent(SplashActivity.this,"privacy-disagree");
                    // Declining stores false and opens the second tips popup; only declining there
                    // finishes the activity.
                    SPManager.Companion.get("common").editor().putBoolean("isAgreedProtocol", false).commit();
                    showAgreeTipsDialog(layout);
                    //退出隐私
                    ComplianceApi.disagreePrivacy(getApplicationContext());
                }
            });
        });
    }


    /**
     * Returns a two-slot array holding the device id and the MAC address. Both slots stay null
     * when context is null, and an exception returns whatever slots were filled before it.
     */
    public static String[] getTestDeviceInfo(Context context){
        String[] deviceInfo = new String[2];
        if (context != null){
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
                LogUtil.e("{\"device_id\":\"" + (deviceInfo[0] + "\",\"mac\":\"" + (deviceInfo[1] + "\"}")));
            } catch (Exception e){
                return deviceInfo;
            }
        }
        return deviceInfo;
    }



    final void showPermissionTipsDialog(ConstraintLayout layout){
        if (isFinishing()) return;
        PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(this, layout);
        permissionTipsDialog.setDialogListener(new IAgreementDialogListener() {
            @Override
            public void agree() {
                //系统权限弹窗
                EventUtil.sendEvent(SplashActivity.this,"permissions-hint-next");

                // The result arrives in onRequestPermissionsResult, which routes to the home tab
                // whatever the outcome.
                ActivityCompat.requestPermissions(SplashActivity.this,permissions,REQUEST_NEED_PERMISSION);
            }

            @Override
            public void dismiss() {

            }
        });
        layout.post(()->{
            permissionTipsDialog.showAtLocation();
        });
    }

    /**
     * 同意隐私 权限弹窗
     **/
    final void showAgreeTipsDialog(ConstraintLayout constraintLayout){
        if (isFinishing()) return;
        AgreementTipsDialog privacyDialog = new AgreementTipsDialog(this,constraintLayout );
        privacyDialog.setDialogListener(new IAgreementDialogListener() {
            @Override
            public void agree() {
                EventUtil.sendEvent(SplashActivity.this,"privacy-hint-agree");
                // Same steps as the first popup's agree: stores true, shows the permission popup,
                // then informs ComplianceApi and LazyInit.
                SPManager.Companion.get("common").editor().putBoolean("isAgreedProtocol", true).commit();

                //双重弹窗
                showPermissionTipsDialog(constraintLayout);

                ComplianceApi.agreePrivacy(getApplicationContext());
                LazyInit.init(true);
            }


            @Override
            public void dismiss() {
                //隐私协议告知弹窗
                EventUtil.sendEvent(SplashActivity.this,"privacy-hint-disagree");


                SPManager.Companion.get("common").editor().putBoolean("isAgreedProtocol", false).commit();
                // finish() only schedules the close, so ComplianceApi.disagreePrivacy below still
                // runs.
                finish();
                //退出隐私
                ComplianceApi.disagreePrivacy(getApplicationContext());


            }
        });
        constraintLayout.post(()->{
            privacyDialog.showAtLocation();
        });
    }



    @SuppressLint("CheckResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location is fetched once, and only when LocationUtil reports location as usable; the
        // callback passed is null.
        if (LocationUtil.enableLocation(this)) {
            LocationUtil.startLocationOnceCallback(null);
        }

        eventReportByGrantPermission(grantResults);
        // Routing and finishing happen whether the permissions were granted or denied.
        RCRouter.start("rcat://TabHome");
        finish();
    }

    private void eventReportByGrantPermission(int[] grantResults) {
        // An empty result array, such as when the request is interrupted, sends no event.
        // Otherwise only the first result decides which event fires, and by the order of
        // permissions that result is fine location.
        if (grantResults.length >= 1){
            // -0-- 代表允许权限  -1-- 代表拒绝权限
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               //允许权限
                EventUtil.sendEvent(this,"flash-splash-access-fine-location-suc");
            } else {
               //拒绝权限
                EventUtil.sendEvent(this,"flash-splash-access-fine-location-fail");
            }
        }

    }
}
