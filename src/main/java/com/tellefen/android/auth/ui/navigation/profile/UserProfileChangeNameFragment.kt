/*
 * A fragment that shows a Compose name-change form and reacts to the outcome of the request.
 * onCreateView returns a ComposeView that renders ChangeNameContent inside MdcTheme. onViewCreated
 * observes the view model's result LiveData through a FragmentEventHandler bound to this fragment.
 * ChangeNameViewModel starts the request in viewModelScope, and result starts as an empty UiState.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.google.accompanist.themeadapter.material.MdcTheme
import handlers.FragmentEventHandler
import kotlinx.coroutines.launch

class UserProfileChangeNameFragment : Fragment() {

    val viewModel: ChangeNameViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the ComposeView detaches from a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme { ChangeNameContent(this@UserProfileChangeNameFragment)() }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val result = viewModel.result
        val owner = viewLifecycleOwner
        val callback = FragmentEventHandler(5, this)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. This
        // keeps observers from piling up when the view is recreated while the fragment lives.
        result.observe(owner, Observer(callback))
    }

    class ChangeNameViewModel : ViewModel() {
        val result: MutableLiveData<UiState<Any, ServiceException>> =
            MutableLiveData(UiState.of(UiState.EMPTY))

        /** Sends the three name parts to the server; [result] follows the request. */
        fun changeName(firstName: String, lastName: String, middleName: String) {
            // The request is tied to viewModelScope, so it keeps running across view recreation
            // and is cancelled only when the view model is cleared.
            viewModelScope.launch(block = ChangeNameTask(this, firstName, lastName, middleName, null))
        }
    }

    /** The error a name part shows, or null when it is acceptable: letters, spaces, dots, hyphens, apostrophes. */
    fun validateName(name: String): String? =
        if (name.all { it.isLetter() || it in " .-'" }) null else "Use letters only"
}
