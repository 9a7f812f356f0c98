package com.tellefen.app.common.dialogs

import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.tellefen.app.R

/**
 * The home screen's navigation, which the login sheet's "log in" action opens the login screen
 * on (as [PassRequiredDialog]'s own navController does); resolved when read.
 */
internal val LoginRequiredDialog.navController: Lazy<NavController>
    get() = lazy { requireActivity().findNavController(R.id.homeFragmentContainer) }
