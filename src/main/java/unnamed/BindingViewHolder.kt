package unnamed

import androidx.viewbinding.ViewBinding

/**
 * The binding's root becomes the holder's item view, and itemBinding keeps the whole binding.
 */
abstract class BindingViewHolder<T, V : ViewBinding>(val itemBinding: V)
  : ViewHolder<T>(itemBinding.root)
