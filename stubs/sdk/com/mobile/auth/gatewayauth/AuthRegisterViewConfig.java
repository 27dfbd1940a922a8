/*
 * Stand-in for Aliyun's one-key login SDK (see PhoneNumberAuthHelper): a custom view on the auth
 * page, which the stand-in never shows, so nothing is kept.
 */
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    public static class Builder {
        public Builder setView(View view) { return this; }
        public Builder setRootViewId(int rootViewId) { return this; }
        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(); }
    }
}
