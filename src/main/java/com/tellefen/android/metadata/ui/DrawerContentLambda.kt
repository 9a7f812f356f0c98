/*
 * Builds the navigation drawer's link list as a composable that a lazy list can host directly,
 * since the class itself is the item content function. Each entry is underlined, link-colored
 * text. A click either moves the host fragment's nav controller, calls a method on the fragment,
 * opens a web page in a custom tab, or builds a handler object and invokes it at once. Every
 * action goes through the one fragment passed in, so that fragment must still be attached whenever
 * an entry is tapped.
 */
package com.tellefen.android.metadata.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.tellefen.android.R
import com.tellefen.android.core.extensions.openCustomTab
import theme.appColors
import theme.appTypography

// Drawer list item: a settings heading followed by underlined link entries.
class DrawerContentLambda(val fragment: DrawerNavigationFragment) :
    @Composable (LazyItemScope) -> Unit {

    /**
     * The lazy item scope is accepted only to fit the item signature and is never used. The
     * content is a plain column whose children are spaced 8 dp apart.
     */
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The two padding calls stack: 8 dp at start and end, plus 8 dp on top, so the heading
        // does not sit flush against the drawer edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.settings),
                style = appTypography().heading,
            )

            Text(
                text = stringResource(R.string.home),
                style =
                    appTypography().body,
                modifier = Modifier.fillMaxWidth().clickable {
                    // Passing false keeps the home destination and pops only the entries above it.
                    // If no home entry is on the back stack, the call returns false and nothing
                    // changes.
                    fragment.findNavController().popBackStack("home", false)
                },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )

            Text(
                text = stringResource(R.string.notifications),
                style = appTypography().body,
                modifier =
                    Modifier.fillMaxWidth().clickable { fragment.openNotifications() },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )

            Text(
                text = stringResource(R.string.resources), style =
                    appTypography().body,
                modifier = Modifier.fillMaxWidth().clickable {
                    // Navigates with the resources action ID through the fragment's own nav
                    // controller, so the action must be reachable from the fragment's current
                    // destination.
                    fragment.findNavController().navigate(R.id.direction_resources)
                },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )

            Text(
                text = stringResource(R.string.terms_conditions),
                style = appTypography().body,
                modifier = Modifier.fillMaxWidth().clickable {
                    // The context is read at click time, and requireContext throws
                    // IllegalStateException if the fragment is no longer attached.
                    val context = fragment.requireContext()
                    context.openCustomTab(Uri.parse("https://www.examprep.example/policy/terms"))
                },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )

            Text(
                text = stringResource(R.string.about_tellefen),
                style = appTypography().body,
                modifier = Modifier.fillMaxWidth().clickable { fragment.openAbout() },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )

            // The contact, refund and privacy pages, each through its handler.
            Text(
                text = stringResource(R.string.contact_us),
                style = appTypography().body,
                modifier = Modifier.fillMaxWidth().clickable { DrawerActionHandler(fragment, 1)() },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )

            // A new handler is built on each click and invoked immediately, so nothing is kept
            // between clicks. The contact and privacy entries work the same way.
            Text(
                text = stringResource(R.string.refund_policy),
                style = appTypography().body,
                modifier = Modifier.fillMaxWidth().clickable { DrawerLinkHandler(fragment, 1)() },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )

            Text(
                text = stringResource(R.string.privacy_policy),
                style = appTypography().body,
                modifier = Modifier.fillMaxWidth().clickable { composables.DispatchLambda(9, fragment)() },
                color = appColors().link,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}
