/*
 * Builds each address from one fixed host, a page path and the app's package name as the app query
 * parameter.
 */
package unnamed

import android.content.Context

/**
 * The pages of the user agreement and the privacy policy, for this app's package.
 */
object AgreementUrls {
    /**
     * Ends with a slash, so the page paths below are appended without one.
     */
    private const val HOST = "https://camera.vendor.example/"

    fun userAgreementUrl(context: Context) = "${HOST}agreement/user.html?app=${context.packageName}"

    fun privacyUrl(context: Context) = "${HOST}agreement/privacy.html?app=${context.packageName}"

    /** The VIP membership's value-added service agreement. */
    fun vipAgreementUrl(context: Context) = "${HOST}agreement/vip.html?app=${context.packageName}"
}
