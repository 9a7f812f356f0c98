package com.tellefen.android.tools

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Test helpers: a screen's fragment shown in an activity, and the texts its Compose view draws. */
object Screens {
    /** Shows [fragment] with a navigation controller on its view, as the home graph's host gives it one. */
    fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            it.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
                    Navigation.setViewNavController(v, NavHostController(v.context))
            }, true)
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** Runs the main looper until [done] holds (10 s at most). */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Shows [fragment] and returns the texts on its screen once [done] holds for them. */
    fun texts(fragment: Fragment, done: (List<String>) -> Boolean): List<String> {
        val manager = host(fragment).supportFragmentManager
        var texts = emptyList<String>()
        var frame = 0
        await {
            // after the first test of a JVM, Compose under Robolectric does not reliably recompose
            // on a state change: read from a fresh composition now and then
            if (++frame % 50 == 0) {
                manager.beginTransaction().detach(fragment).commitNow()
                manager.beginTransaction().attach(fragment).commitNow()
            }
            val root = ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
            texts = texts(root.unmergedRootSemanticsNode)
            done(texts)
        }
        return texts
    }

    /** Every Compose node on [activity]'s screen and its dialogs that [match]es, in drawing order. */
    fun nodes(activity: android.app.Activity, match: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        testsupport.AppStart.roots(activity).flatMap { composeRoots(it) }.flatMap { all(it) }.filter(match)

    /** The texts of the first clickable node (a list's row, a card) showing [text], in drawing order. */
    fun row(activity: android.app.Activity, text: String): List<String> =
        nodes(activity) { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null && text in texts(n) }.firstOrNull()?.let { texts(it) }.orEmpty()

    /** Taps the [index]th clickable node showing [text]. */
    fun tap(activity: android.app.Activity, text: String, index: Int = 0) {
        val node = nodes(activity) { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null && all(n).any { text in texts(it) || it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) } }
            .getOrNull(index) ?: error("no tap target \"$text\" #$index: ${testsupport.AppStart.texts(activity)}")
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [value] into the [index]th text field holding [label] (its label or hint). */
    fun type(activity: android.app.Activity, label: String, value: String, index: Int = 0) {
        val node = nodes(activity) { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null && all(n).any { label in texts(it) } }
            .getOrNull(index) ?: error("no field \"$label\" #$index: ${testsupport.AppStart.texts(activity)}")
        node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Types [value] into the field holding [label] and puts its cursor at the start: the field that
     * takes focus as the reminder editor opens keeps a text layout of its first (empty) text here,
     * and the focus that returns to it as the editor closes reads the cursor's place from that
     * layout. Then moves the clock on so that the typed text composes.
     */
    fun typeAtStart(activity: android.app.Activity, label: String, value: String) {
        type(activity, label, value)
        nodes(activity) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == value }
            .forEach { it.config[androidx.compose.ui.semantics.SemanticsActions.SetSelection].action!!.invoke(0, 0, false) }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    private fun composeRoots(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
