/*
 * Asks the imported library's AppUtils for the launcher name and the version name, and joins them
 * as "<name> v<version>", so version 1.2.0 gives "<name> v1.2.0".
 */
package unnamed

import android.content.Context
import com.nirvana.tools.core.AppUtils

/**
 * The app's name as the launcher shows it, and the line of name and version the splash shows.
 */
object AppInfo {
    fun appName(context: Context): CharSequence = AppUtils.getAppName(context)
}

object AppInfoFormatter {
    fun format(context: Context): String = "${AppInfo.appName(context)} v${AppUtils.getVersionName(context)}"
}
