/*
 * Maps a base URL entry to its description text.
 */
package com.evrato.camera.ui.activity

import com.evrato.camera.core.const_.BaseUrl

private object NetDebugBaseUrlDesc : (BaseUrl) -> String {

    override fun invoke(baseUrl: BaseUrl): String = baseUrl.desc

}
