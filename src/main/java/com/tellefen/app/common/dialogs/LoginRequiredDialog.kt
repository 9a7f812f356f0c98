package com.tellefen.app.common.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import model.UserData
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.app.R
import config.AppConfig
import com.google.accompanist.themeadapter.material.MdcTheme

/**
 * A [EGBottomSheetDialogFragment] that asks the user to log in.
 */
class LoginRequiredDialog : EGBottomSheetDialogFragment() {

    companion object {

        internal val sharedLazy: Lazy<SharedPreferences> = lazy {
            api.ApiClient.appContext().getSharedPreferences("login_required_dialog", Context.MODE_PRIVATE)
        }

    }

    internal var loginHandled = false

    /**
     * Whether the dialog also asks for a pass (argument "requiresPass"): then a signed-in user
     * without an active pass keeps seeing it. Without arguments it asks for login only.
     */
    val requiresPass: Boolean
        get() = arguments?.getBoolean("requiresPass", false) ?: false
    private val loginViewModel by lazy { viewModels<LoginViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = with(requireContext()) {
        ComposeView(this).apply {
            if (resources.getBoolean(R.bool.e_g_is_night)) {
                // The !! throws if colorBackground does not resolve in this theme.
                setBackgroundColor(resolveThemeColor(android.R.attr.colorBackground)!!)
            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    LoginRequiredDialogContent(this@LoginRequiredDialog)(androidx.compose.runtime.currentComposer, 0)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. LiveData
        // delivers its current value when the observer becomes active, so an already logged-in
        // user closes the dialog at once (one with an active pass, if the dialog requires it).
        EGAuth.currentUserLive.observe(viewLifecycleOwner, Observer(this::handleLogin))
    }

    private fun handleLogin(currentUser: UserData?) {
        // loginHandled makes dismiss() run at most once, even if another non-null user arrives
        // before the dialog is gone. A null user leaves it open, as does a user without an active
        // pass when the dialog requires one.
        if (!loginHandled && currentUser != null && (!requiresPass || AppConfig.hasActivePass())) {
            loginHandled = true
            dismiss()
        }
    }

}
