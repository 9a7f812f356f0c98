/*
 * Lifecycle ViewModel types (served, lifecycle-viewmodel) under the minified names the merged app
 * routers use: d0 is ViewModel; g0_2.b_2 stands for ViewModelProvider.Factory with its minified
 * create(modelClass, extras) member c.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias d0 = ViewModel

object g0_2 {
    interface b_2 : ViewModelProvider.Factory {
        fun c(modelClass: Class<*>, extras: CreationExtras): ViewModel

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = c(modelClass, extras) as T
    }
}
