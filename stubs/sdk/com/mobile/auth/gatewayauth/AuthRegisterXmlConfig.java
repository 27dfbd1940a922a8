/*
 * Stand-in for Aliyun's one-key login SDK (see PhoneNumberAuthHelper): a custom layout on the auth
 * page, which the stand-in never shows, so nothing is kept.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    public static class Builder {
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) { return this; }
        public AuthRegisterXmlConfig build() { return new AuthRegisterXmlConfig(); }
    }
}
