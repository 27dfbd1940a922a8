/*
 * Lists the server environments, and each gives base URLs for the api, common and paint endpoints,
 * the certificate mode for each, and a display label. Api and paint use TOW_WAY and common uses
 * NORMAL in every entry. ONLINE_DEV adds a chat_dev path to each ONLINE host, and LOCAL uses a
 * plain-HTTP address.
 */
package com.evrato.camera.core.const_

import unnamed.ApiData

enum class BaseUrl(val apiUri: ApiData,val commonUri: ApiData,val paintUri: ApiData,val desc: String){
    LOCAL(
        ApiData("http://192.168.1.2:8011/", CertType.TOW_WAY),
        ApiData("http://192.168.1.2:8011/", CertType.NORMAL),
        ApiData("https://paint.api.vendor.example/", CertType.TOW_WAY),
        desc = "本地测试"),
    ONLINE(
        ApiData("https://camera.api.vendor.example/", CertType.TOW_WAY),
        ApiData("https://camera.vendor.example/", CertType.NORMAL),
        ApiData("https://paint.api.vendor.example/", CertType.TOW_WAY),
        desc = "线上正式"),
    ONLINE_DEV(
        ApiData("https://camera.api.vendor.example/chat_dev/", CertType.TOW_WAY),
        ApiData("https://camera.vendor.example/chat_dev/", CertType.NORMAL),
        ApiData("https://paint.api.vendor.example/chat_dev/", CertType.TOW_WAY),
        desc = "线上测试"),
}
