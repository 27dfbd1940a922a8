/*
 * Stand-in for Aliyun's one-key login SDK (see PhoneNumberAuthHelper): the auth page's look. The
 * stand-in never shows that page, so the builder takes the settings the app makes and keeps none.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    public static class Builder {
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setSwitchAccHidden(boolean value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setDialogBottom(boolean value) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean value) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) { return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean value) { return this; }
        public Builder setPrivacyOffsetY_B(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setNumberSizeDp(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int value) { return this; }
        public Builder setLogBtnTextSizeDp(int value) { return this; }
        public Builder setDialogHeight(int value) { return this; }
        public Builder setScreenOrientation(int value) { return this; }
        public Builder setPrivacyAlertAlignment(int value) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int value) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int value) { return this; }
        public Builder setPrivacyAlertWidth(int value) { return this; }
        public Builder setPrivacyAlertHeight(int value) { return this; }
        public Builder setPrivacyAlertContentTextSize(int value) { return this; }
        public Builder setPrivacyAlertContentColor(int value) { return this; }
        public Builder setPrivacyAlertContentBaseColor(int value) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int value) { return this; }
        public Builder setPrivacyAlertContentAlignment(int value) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int value) { return this; }
        public Builder setPrivacyAlertBtnWidth(int value) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int value) { return this; }
        public Builder setPrivacyAlertBtnTextSize(int value) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int value) { return this; }
        public Builder setProtocolAction(String value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setVendorPrivacyPrefix(String value) { return this; }
        public Builder setVendorPrivacySuffix(String value) { return this; }
        public Builder setPrivacyAlertTitleContent(String value) { return this; }
        public Builder setPrivacyAlertBtnContent(String value) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyAlertMaskAlpha(float alpha) { return this; }
        public Builder setPrivacyAlertTitleTypeface(Typeface typeface) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] radii) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable drawable) { return this; }

        /**
         * Every config this gives is empty, whatever was set on the builder. In Aliyun's SDK, the
         * config carries the builder's settings to the auth page it shows.
         */
        public AuthUIConfig create() { return new AuthUIConfig(); }
    }
}
