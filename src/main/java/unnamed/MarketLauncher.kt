/*
 * Opens an app-store details page for a package through a market view intent. If candidate store
 * packages are given, the intent is pinned to the first one that can resolve a market intent. The
 * method returns whether any activity could handle the final intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

object MarketLauncher {
    fun openMarketApp(context: Context, pkgName: String, vararg checkPkg: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=$pkgName")
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        var checkedPkg: String? = null
        if (checkPkg.isNotEmpty()) {
            // Candidates are probed in order, and the first one that resolves wins; if none
            // resolves, the intent stays unpinned.
            for (s in checkPkg) {
                val intent2 = Intent(Intent.ACTION_VIEW)
                intent2.data = Uri.parse("market://details?id=" + context.packageName)
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent2.setPackage(s)
                val resolveInfo: ResolveInfo? =
                    context.packageManager.resolveActivity(intent2, PackageManager.GET_RESOLVED_FILTER)
                if (resolveInfo != null) {
                    checkedPkg = s
                    break
                }
            }
        }

        checkedPkg?.apply {
            intent.setPackage(this)
        }

        // The intent is started only when at least one activity matches it; otherwise the method
        // returns false without starting anything.
        val packageList = context.packageManager.queryIntentActivities(intent, 0)
        return if (packageList.isNotEmpty()) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }
}
