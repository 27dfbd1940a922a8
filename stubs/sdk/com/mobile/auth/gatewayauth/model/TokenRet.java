/* Stand-in for Aliyun's one-key login SDK (see PhoneNumberAuthHelper): a token result read from its JSON. */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String code;
    private String token;

    public static TokenRet fromJson(String json) { return new Gson().fromJson(json, TokenRet.class); }

    public String getCode() { return code; }

    public String getToken() { return token; }
}
