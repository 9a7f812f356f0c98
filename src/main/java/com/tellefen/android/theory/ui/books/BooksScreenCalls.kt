package com.tellefen.android.theory.ui.books

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

/*
 * The names the books screens (BooksListContent, BookChaptersContent) call: a
 * loader's state flow, the chapters fragment's view model as the lazy value it holds, and the
 * provider's lookup of a view model by key.
 */

/** The loader's state, as the books screens collect it. */
val <T> ResultViewModel<T>.f: MutableStateFlow<UiState<T, ServiceException>> get() = stateFlow

/** The chapters fragment's view model (the fragment's own, from its store). */
fun BookChaptersFragment.getViewModel(): Lazy<BookChaptersFragment.ChaptersViewModel> = viewModels()

/** The provider's keyed lookup, as the books list asks it for its view model. */
val ViewModelProvider.a: KeyedViewModels get() = KeyedViewModels(this)

class KeyedViewModels(private val provider: ViewModelProvider) {
    /** The view model of [modelClass] stored under [key], created on first use. */
    fun <T : ViewModel> a(modelClass: KClass<T>, key: String): T = provider[key, modelClass.java]
}
