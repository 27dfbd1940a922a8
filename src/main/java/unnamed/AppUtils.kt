/*
 * Reads the app's own manifest data: the publishing channel from an application meta-data entry,
 * falling back to "official" when it is missing or unreadable, and the version code. ChannelUtils
 * is another name for this same object.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppUtils {

    /** The channel the app was published through: the manifest's UMENG_CHANNEL meta-data. */
    fun getChannel(context: Context): String = metaData(context, "UMENG_CHANNEL") ?: "official"

    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28; toInt keeps only its low 32 bits, which are the
        // plain versionCode.
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else info.versionCode
    }

    /** A string meta-data of the application in the manifest, if there is one. */
    fun metaData(context: Context, name: String): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(name)?.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

typealias ChannelUtils = AppUtils
