/*
 * The loading-dialog calls a screen offers; the defaults let callers write showLoading() for an
 * immediate dialog that cannot be cancelled.
 */
package unnamed

/**
 * A screen that can show a loading dialog over itself.
 */
interface LoadingHost {
    /**
     * Shows the dialog after [delay] ms (at once when null); [cancelable] lets back close it.
     */
    fun showLoading(delay: Long? = null, cancelable: Boolean = false)

    fun hideLoading()
}
