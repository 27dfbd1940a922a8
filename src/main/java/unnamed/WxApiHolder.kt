/*
 * Reading api before it is assigned throws UninitializedPropertyAccessException.
 */
package unnamed

import com.tencent.mm.opensdk.openapi.IWXAPI

/** The WeChat API that App.initSdk creates and registers. */
object WxApiHolder {
    lateinit var api: IWXAPI
}
