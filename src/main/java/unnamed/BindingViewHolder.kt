package unnamed

/**
 * The binding's root becomes the holder's item view, and itemVb keeps the whole binding.
 */
abstract class BindingViewHolder<T, V : RootBinding>(val itemVb: V)
  : ViewHolder<T>(itemVb.root)
