package com.tellefen.android.metadata.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ApiClient
import com.tellefen.android.design.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** C6 and M3: the drawer lists the host's items and runs one on a tap; its footer links open their pages. */
@RunWith(RobolectricTestRunner::class)
class DrawerNavigationFragmentTest {
    /** A navigation activity whose drawer holds the items a test gives it. */
    class DrawerHost : NavigationActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun onDrawerClosed() {}
    }

    @Test
    fun anItemRunsItsActionAndTheTermsLinkOpensThePolicyPage() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        if (!WorkManager.isInitialized()) WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
        val activity = Robolectric.buildActivity(DrawerHost::class.java).setup().get()
        var opened = 0
        activity.drawerItems.value = listOf(NavigationActivity.NavItem("Syllabus", "https://example.invalid/@width/syllabus.png", null, Runnable { opened++ }))
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "drawer") { fragment<DrawerNavigationFragment>("drawer") }
        ShadowLooper.idleMainLooper()
        val drawer = host.childFragmentManager.primaryNavigationFragment as DrawerNavigationFragment

        click(drawer, "Syllabus")
        assertEquals(1, opened)

        click(drawer, "Terms & Conditions")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString, intent.dataString!!.endsWith("/policy/terms"))
    }

    private fun click(fragment: DrawerNavigationFragment, text: String) {
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val node = find(root) { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: error("no clickable \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
