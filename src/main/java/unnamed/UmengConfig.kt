/*
 * Gives the analytics key from the manifest, never null, and accepts the StageListener calls
 * without acting on any of them.
 */
package unnamed

import android.content.Context

/**
 * Umeng's settings. Umeng collects pages by itself (PageMode.AUTO), so the stages need no call.
 */
object UmengConfig : StageListener {

    /** The app key: the manifest's UMENG_APPKEY meta-data. */
    fun getKey(context: Context): String = AppUtils.metaData(context, "UMENG_APPKEY") ?: ""

    override fun onStart(owner: StageOwner) {
    }

    override fun onStop(owner: StageOwner) {
    }

    override fun onPause(owner: StageOwner) {
    }
}
