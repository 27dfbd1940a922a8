/*
 * Stand-in for Aliyun's one-key (carrier) phone login SDK, which no registry serves. Without a SIM
 * and a carrier gateway no token can be had, so this helper reports that one-key login is
 * unavailable: getLoginToken answers onTokenFailed with code ENV_UNAVAILABLE, which sends the app
 * to its own login screen. Only the members the app calls are here.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** Not one of the codes the app acts on (600000 token, 600001 page shown, 700000 cancelled). */
    public static final String ENV_UNAVAILABLE = "600099";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() { return reporter; }

    /** One-key login is never available here. */
    public boolean checkEnvAvailable() { return false; }

    /** Reports, on the main thread, that no token can be had. */
    public void getLoginToken(Context context, int timeoutMillis) {
        // Context and timeoutMillis are ignored and no carrier request is made, unlike the real
        // SDK, which tries to fetch a token within that timeout.
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener l = listener;
            if (l != null) {
                l.onTokenFailed("{\"code\":\"" + ENV_UNAVAILABLE + "\",\"msg\":\"one-key login is unavailable\"}");
            }
        });
    }

    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }

    /**
     * These bodies are empty, so no SDK info, page style, custom view, layout, UI config or click
     * listener is kept, unlike the real SDK, where these calls set up and drive its auth page.
     */
    public void setAuthSDKInfo(String info) {}
    public void userControlAuthPageCancel() {}
    public void setAuthPageUseDayLight(boolean dayLight) {}
    public void closeAuthPageReturnBack(boolean close) {}
    public void keepAuthPageLandscapeFullSreen(boolean keep) {}
    public void expandAuthPageCheckedScope(boolean expand) {}
    public void setUIClickListener(AuthUIControlClickListener listener) {}
    public void removeAuthRegisterXmlConfig() {}
    public void removeAuthRegisterViewConfig() {}
    public void removePrivacyAuthRegisterViewConfig() {}
    public void removePrivacyRegisterXmlConfig() {}
    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {}
    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {}
    public void setAuthUIConfig(AuthUIConfig config) {}
    public void hideLoginLoading() {}
    public void quitLoginPage() {}

    public static class PnsReporter {
        public void setLoggerEnable(boolean enable) {}
    }
}
