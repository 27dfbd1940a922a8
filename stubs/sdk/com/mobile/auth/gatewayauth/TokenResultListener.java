/* Stand-in for Aliyun's one-key login SDK (see PhoneNumberAuthHelper): the token result callback. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
