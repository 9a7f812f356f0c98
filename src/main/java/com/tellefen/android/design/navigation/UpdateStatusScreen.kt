package com.tellefen.android.design.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.text.E_2
import api.ApiClient
import app.settings.HtmlFormat
import nodes.CompositeKeyHandler
import strings.Strings

/**
 * Composable body for the update prompt. The title text and whether a "later" button appears both
 * depend on updateRequired.
 */
class UpdateStatusScreen(
    @JvmField val updateRequired: Boolean,
    @JvmField val activity: UpdateStatusActivity,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !composer.s()) {
            val modifier = androidx.compose.ui.h_2.a_2.a
            val padded = p0_2.f(modifier, 16f)
            val fillWidth = B0_2.c
            val columnModifier = padded.b(fillWidth)
            val arrangement = androidx.compose.foundation.layout.e_2.a
            val verticalArrangement = androidx.compose.foundation.layout.e_2.i(8f, androidx.compose.ui.b_2.a_2.k)
            val horizontalAlignment = androidx.compose.ui.b_2.a_2.n
            val measurePolicy = r_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            val keyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                r0_2.q()
            }
            composer.r()
            // While inserting, a new layout node is built from nodeFactory. On recomposition the
            // existing node is reused instead.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only on insert or when the stored value differs, so
            // unchanged recompositions skip the update.
            if (composer.l() || composer.f() != keyHash) {
                CompositeKeyHandler.update(keyHash, composer, keyHash, setKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            // The image is requested at 90 and then sized to 90 in both directions, so the
            // requested and drawn sizes match.
            val painter = HtmlFormat.rememberPainter("https://app-assets.cdn.example/fly/@width/image/system-update.png", 90f, composer)
            val sizedModifier = B0_2.p(modifier, 90f)
            E_2.h(
                painter,
                B0_2.f(sizedModifier, 90f),
                null,
                null,
                null,
                null,
                null,
                0f,
                null,
                null,
                null,
                null,
                0,
                composer,
                48,
                0,
                16380
            )
            val title = if (updateRequired) "Update Required" else "Update Available"
            R3_2.b(
                title,
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                (composer.y(T3_2.b) as S3_2).f,
                composer,
                0,
                0,
                65534
            )

            // The version line reads ApiClient.versionName at composition time.
            R3_2.b(
                Strings.concat("Current version: ", ApiClient.versionName.value as String?),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                (composer.y(T3_2.b) as S3_2).j,
                composer,
                0,
                0,
                65534
            )
            // The click callback is cached in the slot table. It is rebuilt only when the activity
            // instance changes or nothing is stored yet (the empty sentinel j_2.a_2.a).
            composer.L(1473953460)
            val activityChanged = composer.K(activity)
            var onUpdate = composer.f()
            if (activityChanged || onUpdate === j_2.a_2.a) {
                onUpdate = androidx.work.impl.s_2(4, activity)
                composer.E(onUpdate)
            }
            val onUpdateClick = onUpdate as () -> Unit
            composer.D()

            L_2.a(onUpdateClick, null, false, null, null, null, null, null, null, ComposableSingletons.updateNowButton, composer, 805306368, 510)
            // This group opens before the updateRequired check and closes at the end whether or
            // not the branch runs. This keeps the slot structure balanced when updateRequired
            // flips.
            composer.L(1473971982)
            // The "later" option is only offered when the update is optional
            if (!updateRequired) {
                composer.L(1473974102)
                val laterChanged = composer.K(activity)
                var onLater = composer.f()
                if (laterChanged || onLater === j_2.a_2.a) {
                    // "Later" only closes this activity. No other state is changed.
                    onLater = {
                        activity.finish()
                    }
                    composer.E(onLater)
                }
                val onLaterClick = onLater as () -> Unit
                composer.D()
                L_2.b(
                    onLaterClick,
                    null,
                    false,
                    null,
                    null,
                    ComposableSingletons.laterButton,
                    composer,
                    805306368,
                    510
                )
            }
            composer.D()
            composer.J()
        } else {
            // Nothing changed, so the previous output is kept as is.
            composer.w()
        }
    }
}
