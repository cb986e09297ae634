// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerificationInterface), the one-tap login
// SDK. It cannot reach a carrier here: it answers from the device state. Pre-login answers 7000
// (one-tap login possible, as the app reads it) only after init with a ready SIM card, else -1.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

public class JVerificationInterface {

    private static boolean sDebug;
    private static boolean sInitialized;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        sInitialized = true;
        post(() -> callback.onResult(0, "init success"));
    }

    /**
     * One-tap login needs a ready SIM card.
     */
    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        final int code = sInitialized && checkVerifyEnable(context) ? 7000 : -1;
        post(() -> listener.onResult(code, code == 7000 ? "pre-login success" : "pre-login failed"));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
