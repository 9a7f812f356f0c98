/*
 * Presents a text screen inside a Fragment through a ComposeView. onCreateView creates the view
 * and installs screenContent from HowtoUseLocalStorageModeLambdas. The companion object holds the
 * section composables, and each one wraps a single text lambda from that holder in a full-width,
 * square-cornered Surface with 1 dp elevation. renderBody lets code that carries an explicit
 * Composer call RenderBody.
 */
package com.tellefen.app.common.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.tellefen.app.R

class HowtoUseLocalStorageModeFragment : Fragment() {

    companion object RenderContent {
        @Composable
        fun RenderIntro() {
            // The square corners and 1 dp elevation are shared by every section, so changing them
            // here alone makes this section look different from the rest.
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RectangleShape,
                elevation = 1.dp,
                content = HowtoUseLocalStorageModeLambdas.introText
            )
        }

        /** [RenderBody] in the call form the decompiled lambdas use (changed flags, composer). */
        @Suppress("UNUSED_PARAMETER")
        fun renderBody(changed: Int, composer: androidx.compose.runtime.Composer) =
            composehelpers.ComposerCalls.run(composer) { RenderBody() }

        @Composable
        fun RenderBody() {
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RectangleShape,
                elevation = 1.dp,
                content = HowtoUseLocalStorageModeLambdas.bodyText
            )

        }

        @Composable
        fun RenderSteps() {
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RectangleShape,
                elevation = 1.dp,
                content = HowtoUseLocalStorageModeLambdas.stepsText
            )

        }

        @Composable
        fun RenderHint() {
            // This is the only section that sets an explicit color; the others fall back to
            // Surface's default, the theme's surface color.
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RectangleShape,
                color = colorResource(R.color.white),
                elevation = 1.dp,
                content = HowtoUseLocalStorageModeLambdas.hintText
            )

        }

        @Composable
        fun RenderNote() {
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RectangleShape,
                elevation = 1.dp,
                content = HowtoUseLocalStorageModeLambdas.noteText
            )

        }

        @Composable
        fun RenderFooter() {
            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RectangleShape,
                elevation = 1.dp,
                content = HowtoUseLocalStorageModeLambdas.footerText
            )

        }

        @Composable
        fun RenderWarning() {

            Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RectangleShape,
                elevation = 1.dp,
                content = HowtoUseLocalStorageModeLambdas.warningText
            )
        }
    }
    /**
     * No XML is inflated, so a fresh ComposeView is built each time the view is created, and
     * inflater and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {

            // Disposal follows the view tree's lifecycle owner, which for a fragment's view is its
            // view lifecycle. The composition is therefore torn down at onDestroyView and survives
            // a mere detach and reattach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent(HowtoUseLocalStorageModeLambdas.screenContent)

        }
    }
}
