/*
 * Lets each page or tab choose its own status bar look.
 */
package unnamed

/**
 * A page, or a tab of one, that says how the status bar looks while it shows.
 */
interface PageStyleProvider {
    fun getPageStyle(): PageStyle
}
