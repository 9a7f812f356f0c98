/*
 * View holder that keeps a ViewBinding and uses the binding's root as its item view.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<T : ViewBinding>(
    val binding: T
) : RecyclerView.ViewHolder(binding.root)
