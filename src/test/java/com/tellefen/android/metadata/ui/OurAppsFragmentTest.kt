/*
 * A single Robolectric test mounts OurAppsFragment in a bare activity and finds the "NEET
 * Questions" card in its Compose semantics tree. It invokes the card's click action. It then reads
 * the next activity Robolectric recorded as started, to check the store link that was opened. No
 * Backend is started for this screen.
 */
package com.tellefen.android.metadata.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** M2: the publisher's other apps are listed, and a tap opens one in the Play Store. */
@RunWith(RobolectricTestRunner::class)
class OurAppsFragmentTest {
    @Test
    fun tappingAnAppOpensItsStorePage() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = OurAppsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The looper is idled once, with no polling, so the list must already be composed after
        // one pass.
        ShadowLooper.idleMainLooper()
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // The node must carry both the title text and a click action, which skips text nodes that
        // cannot be tapped.
        val card = find(root) { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "NEET Questions" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }!!
        card.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity removes and returns the oldest recorded intent. If there is none,
        // the assertion on action fails.
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=com.example.neetquestion", opened.data.toString())
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
