package com.tellefen.app.common

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.tellefen.android.design.navigation.EGHomeFragment
import composehelpers.ComposerCalls
import J2.NavEntry

/**
 * [EGHomeFragment.ActionItem] in the form the decompiled grid renderers call it (composer and
 * changed-mask last): draws the entry's card in [composer].
 */
@Suppress("UNUSED_PARAMETER")
fun EGHomeFragment.ActionItem(navEntry: NavEntry, navController: NavController, composer: Composer, changed: Int) =
    ComposerCalls.run(composer) { ActionItem(navEntry, navController) }
