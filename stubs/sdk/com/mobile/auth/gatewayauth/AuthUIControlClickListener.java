/* Stand-in for Aliyun's one-key login SDK (see PhoneNumberAuthHelper): clicks on the auth page. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
