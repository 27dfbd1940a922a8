/*
 * Small list helpers: an adapter filled from a list, copying an array into a list, and a lookup by
 * index that returns null when out of range.
 */
package unnamed

/**
 * A DataSource filled with [setItems].
 */
class ItemAdapter<T>(delegate: AdapterDelegate<T>) : DataSource<T>(delegate) {
    fun setItems(list: List<T>) = setData(list)
}

object Lists {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()
}

object ListHelper {
    /** The item at [index], or null when the list has none there. */
    fun <T> get(list: List<T>, index: Int): T? = list.getOrNull(index)
}
