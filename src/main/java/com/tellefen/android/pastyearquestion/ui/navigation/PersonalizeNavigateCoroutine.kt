/*
 * Starts a personalized test. With no visible section, it shows a snackbar and stops. Otherwise it
 * saves the personalized prefs on another dispatcher, then reads the last session stored under
 * "ls" in pq-mng-v1. A strict session opens PrepareStrictModeDialog instead of navigating. Any
 * other session picks the lite or full test route by layout. The save must come before the reads,
 * because savePersonalizedPrefs rewrites that stored session.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.ui.platform.ComposeView

import api.ApiClient
import com.tellefen.android.auth.NavOptionsConfig
import com.tellefen.android.pastyearquestion.models.TestSession
import com.tellefen.android.pastyearquestion.ui.dialogs.PrepareStrictModeDialog
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import prefs.PrefsStore
import repository.SessionTypeToken
import composehelpers.g
import composehelpers.q

suspend fun personalizeNavigate(
    fragment: PersonalizeFragment,
    view: ComposeView,
    state: PersonalizeFragment.ViewModel.State,
    scope: CoroutineScope
) {
    if (fragment.viewModel.visibleSections.isEmpty()) {
        val requireView = fragment.requireView()
        // Returns before anything is saved, so the stored session is left untouched.
        Snackbar.make(requireView, requireView.resources.getText(2131952079), Snackbar.LENGTH_SHORT).show()
        return
    }
    withContext(kotlinx.coroutines.V_2.a) { fragment.savePersonalizedPrefs(state) }
    // If the scope was cancelled during the save, neither the dialog nor navigation happens.
    if (!scope.isActive) return

    val deserializedResult = PrefsStore.open("pq-mng-v1").getString("ls", null)
    val cleanLastValueNames: TestSession? = if (deserializedResult != null) {
        ApiClient.gson.fromJson(deserializedResult, SessionTypeToken().type)
    } else {
        null
    }
    if (cleanLastValueNames != null && cleanLastValueNames.isStrict) {
        PrepareStrictModeDialog().show(fragment.childFragmentManager, "prepare_strict_mode_dialog")
        return
    }
    val navController = androidx.navigation.O_2.a(view)
    val sessionJson = PrefsStore.open("pq-mng-v1").getString("ls", null)
    // The session is parsed a second time, here to choose the route: layout 1 leads to
    // past-question-lite-test, while a missing session or any other layout leads to
    // past-question-test.
    val session: TestSession? = if (sessionJson != null) {
        ApiClient.gson.fromJson(sessionJson, SessionTypeToken().type)
    } else {
        null
    }
    androidx.navigation.i.q(
        navController,
        if (session != null && session.layout == 1) "past-question-lite-test" else "past-question-test",
        a2_2.s(NavOptionsConfig(14)),
        4
    )
}
