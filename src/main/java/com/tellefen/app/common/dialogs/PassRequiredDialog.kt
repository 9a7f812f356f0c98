/*
 * Shows a bottom sheet that offers a subscription, drawn by PassRequiredContent inside a
 * ComposeView. The plan list is a ResultViewModel held by the nested ViewModel and loaded from
 * onCreate, so the request starts before the view exists. Once the view is created, two LiveData
 * observers tied to the view lifecycle close the sheet when the user signs out or the subscription
 * status becomes successful. When the view is destroyed, any progress dialog that has been set is
 * closed.
 */
package com.tellefen.app.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.lifecycle.viewModelScope
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ui.UiState
import model.UserData
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.app.R
import com.google.accompanist.themeadapter.material.MdcTheme
import app.store.GiftCard

/**
 * A [EGBottomSheetDialogFragment] that asks the user to buy a subscription.
 */
class PassRequiredDialog : EGBottomSheetDialogFragment() {

    // Progress dialog, dismissed when the view is destroyed.
    internal var progressDialog: ProgressDialogFragment? = null
    private val cardsLazy = lazy { viewModel.giftCards }
    private val viewModel by viewModels<ViewModel>()

    /** The view model as the dialog body reads it, and the app's navigation the body's links use. */
    internal val viewModelProvider = viewModels<ViewModel>()
    internal val navController = lazy { requireActivity().findNavController(R.id.homeFragmentContainer) }
    private val cards get() = viewModel.giftCards

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the view model's scope, which lasts until that view model is cleared, not only
        // until this fragment's view is destroyed.
        cards.launchLoad(viewModel.viewModelScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = with(requireContext()) {
        ComposeView(this).apply {
            // Only night-mode resources paint an explicit background, taken from the theme's
            // colorBackground.
            if (resources.getBoolean(R.bool.e_g_is_night)) {
                setBackgroundColor(resolveThemeColor(android.R.attr.colorBackground)!!)
            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    PassRequiredContent(this@PassRequiredDialog)(currentComposer, 0)
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Does nothing when no progress dialog was set; allowing state loss lets the dismissal go
        // through even after the fragment state has been saved.
        progressDialog?.dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData gives an active observer its current value, so a sheet opened while signed out,
        // or with a successful status, closes at once.
        EGAuth.currentUserLive.observe(viewLifecycleOwner, Observer(this::handleLogin))
        EGSubscription.subscriptionStatus.observe(viewLifecycleOwner, Observer(this::handlePass))
        ProgressDialogFragment.newInstance()
    }

    private fun handleLogin(user: UserData?) {
        if (user == null) {
            dismiss()
        }
    }

    private fun handlePass(currentStatus: UiState<*, *>?) {
        // A null status counts as not successful, so the sheet stays open.
        if (currentStatus?.isSuccess == true) {
            dismiss()
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {

        val giftCards =
            ResultViewModel<List<GiftCard>> { _, _ ->
                EGSubscription.fetchPlans()
            }

    }

}
