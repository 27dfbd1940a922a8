/* Stand-in for Aliyun's one-key login SDK (see PhoneNumberAuthHelper): fills a custom auth-page layout. */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    /** The stand-in never inflates the auth page, so there is no view to find. */
    public <T extends View> T findViewById(int id) { return null; }
}
