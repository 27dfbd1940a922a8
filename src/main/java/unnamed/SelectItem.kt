/*
 * Pairs an item with its mutable selection flag for SelectedAdapter rows.
 */
package unnamed

class SelectItem<T>(val item: T, var isSelected: Boolean = false)
