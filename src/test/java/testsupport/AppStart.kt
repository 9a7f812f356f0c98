package testsupport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tellefen.android.core.ui.ViewState
import com.tellefen.app.R
import com.tellefen.app.common.HomeActivity
import com.tellefen.app.common.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start for job tests: the launcher activity (the splash) started as Android starts it,
 * its checks run against the replacement backend, the routing's intent followed to Home, and on a
 * first start the exam chosen in the chooser Home offers. [open] then opens a `tellefen://` link the
 * way a link or a notification does: through the splash, whose routing hands it to Home's graph.
 * Screens are printed and, under native graphics, saved as target/screens/NN-name.png.
 */
object AppStart {
    /** The exam a first start chooses in the chooser (the manifest's default exam). */
    const val EXAM_TITLE = "JEE Main"

    /** A verified account the replacement server ships (stubs/server/data). */
    const val EMAIL = "asha@mail.example"
    const val PASSWORD = "Prep#2024a"

    /**
     * Signs in through the app's login view model, as an earlier run of the app's login screen
     * (A1) leaves it: the session and the user stay stored for the next start. Home sends a
     * signed-out user back to Home on each start (SwitchCallback kind 21), so a link that is to
     * stay open needs a signed-in user.
     */
    fun signIn(email: String = EMAIL, password: String = PASSWORD) {
        serve()
        com.tellefen.android.auth.EGAuth.isUserAuthenticated()
        val model = com.tellefen.android.auth.ui.viewmodels.LoginViewModel()
        model.loginWithEmail(email, password, "captcha")
        check(until(20_000) { model.loginState.value?.state.let { it == ViewState.SUCCESS || it == ViewState.ERROR } })
        check(model.loginState.value!!.state == ViewState.SUCCESS) { "sign-in failed: ${model.loginState.value?.error}" }
    }

    /**
     * Starts the app with [link] (a launch without one when null) and returns Home once its first
     * loads have landed. A first start ([chooseExam]) picks [EXAM_TITLE] in the exam chooser Home offers.
     */
    fun home(link: String? = null, chooseExam: Boolean = true): HomeActivity {
        serve()
        val splash = splash(link)
        val next = shadowOf(splash).nextStartedActivity
            ?: error("the splash did not route on: ${texts(splash)}")
        check(next.component?.className == HomeActivity::class.java.name) { "the splash routed to $next" }
        val controller = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        val home = controller.get()
        homes[home] = controller
        idle(2_000)
        if (chooseExam && route(home) == "metadata-choose-exam") {
            capture("exam-chooser", home)
            waitFor(home, EXAM_TITLE, 20_000)
            click(home, EXAM_TITLE)
            idle(500)
            click(home, "Change exam")
            idle(1_000)
            idle(2_000)
        }
        capture(route(home) ?: "home", home)
        return home
    }

    /** Opens [link] as a link from outside does: the splash takes it and its routing opens it in Home. */
    fun open(link: String): HomeActivity = home(link, chooseExam = false).also { idle(1_000) }

    /**
     * Points the app's client at this host's replacement backend (another test may have pointed it
     * elsewhere) with every app out of maintenance.
     */
    fun serve() {
        val server = Backend.start()
        System.setProperty(api.ApiClient.BACKEND_PROPERTY, server.baseUrl)
        (server.service("app.api.example") as stubserver.AppApiService).apps.values.forEach { it.addProperty("maintenance", false) }
    }

    /** The launcher activity started with the launch intent, its checks run until they decide. */
    fun splash(link: String? = null): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        link?.let { intent.data = Uri.parse(it) }
        val splash = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(splash)[MainActivity.AppViewModel::class.java]
        until(20_000) { model.state.value?.state.let { it == ViewState.SUCCESS || it == ViewState.ERROR } }
        return splash
    }

    fun navController(home: HomeActivity): NavController =
        (home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment).navController

    fun route(home: HomeActivity): String? = navController(home).currentDestination?.route

    /** The controllers of the Homes started here, to end one at a test's end ([onTestScreen]). */
    private val homes = mutableMapOf<HomeActivity, org.robolectric.android.controller.ActivityController<HomeActivity>>()

    /**
     * Runs [block], which opens a past-year test screen, with the choreographer paused: the screen's
     * question drawer shows a spinner (an endless animation) until the drawer first opens, so frames
     * come only as the clock is moved. At the end Home is shown again, the test screen and its drawer
     * destroyed, and Home itself is ended (paused, stopped, destroyed), as Robolectric keeps old
     * activities running: nothing of it asks for frames once the clock runs by itself, in this test
     * or the next.
     */
    fun <T> onTestScreen(home: HomeActivity, block: () -> T): T {
        ShadowChoreographer.setPaused(true)
        try {
            return block()
        } finally {
            val drawers = drawers(home.supportFragmentManager)
            val nav = navController(home)
            // A retake's test screen replaced the screens below it: Home is opened in its place.
            if (!nav.popBackStack("home", false)) nav.navigate("home", androidx.navigation.navOptions { popUpTo(nav.graph.id) { inclusive = true } })
            val left = (0 until 600).any {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                route(home) == "home" && drawers.all { it.view == null }
            }
            homes.remove(home)?.pause()?.stop()?.destroy()
            repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
            ShadowChoreographer.setPaused(false)
            check(left) { "the test screen stayed: ${route(home)}" }
        }
    }

    /** Sends [home] to the background and brings it back, as leaving the app and returning to it does. */
    fun backgroundAndBack(home: HomeActivity) { homes.getValue(home).pause().stop().restart().start().resume() }

    /** The test screens' question drawers held by [manager] and its children. */
    private fun drawers(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap {
        (if (it is com.tellefen.android.pastyearquestion.ui.navigation.test.TestNavigationFragment) listOf(it) else emptyList()) +
            drawers(it.childFragmentManager)
    }

    /** Runs the main looper for [ms] milliseconds of wall time, letting background loads land. */
    fun idle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds or [ms] pass; returns whether it held. */
    fun until(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Waits until [text] is on screen (in Home or a dialog it shows); fails with the screen's texts. */
    fun waitFor(activity: Activity, text: String, ms: Long = 10_000) {
        check(until(ms) { texts(activity).any { text in it } }) { "\"$text\" not on screen: ${texts(activity)}" }
    }

    /** The script bridge [name] of the web page on screen (what the page's script calls), or null while none shows. */
    fun pageBridge(activity: Activity, name: String = "Android"): Any? =
        roots(activity).firstNotNullOfOrNull { findView(it) { v -> v is android.webkit.WebView && v.isShown } }
            ?.let { shadowOf(it as android.webkit.WebView).getJavascriptInterface(name) }

    /** The roots on screen: the activity's window and the windows of the dialogs its fragments show. */
    fun roots(activity: Activity): List<View> {
        val out = mutableListOf(activity.window.decorView)
        fun dialogs(manager: FragmentManager) {
            manager.fragments.forEach { f: Fragment ->
                if (f is DialogFragment) f.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { out += it }
                if (f.isAdded) dialogs(f.childFragmentManager)
            }
        }
        if (activity is androidx.fragment.app.FragmentActivity) dialogs(activity.supportFragmentManager)
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === activity }
            .mapNotNull { it.window?.decorView }.filter { it !in out }.forEach { out += it }
        return out
    }

    private fun owner(context: android.content.Context): android.content.Context =
        if (context is android.content.ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The texts on screen, views' and Compose's, in drawing order. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    fun texts(root: View): List<String> = mutableListOf<String>().also { collect(root, it) }

    /** The first Compose node on screen that [match]es. */
    fun find(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        roots(activity).flatMap { composeRoots(it) }.firstNotNullOfOrNull { find(it, match) }

    /**
     * Taps the Compose node or view showing [text] (or the nearest clickable holding it), scrolling
     * the lists on screen to it first when it is not composed yet.
     */
    fun click(activity: Activity, text: String) {
        reveal(activity, text)
        check(clickText(activity, listOf(text))) { "nothing to tap shows \"$text\": ${texts(activity)}" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls the scrollable Compose nodes on screen forward until [text] shows; returns whether it does. */
    fun reveal(activity: Activity, text: String): Boolean {
        repeat(30) {
            if (texts(activity).any { it == text }) return true
            val list = find(activity) { it.config.contains(SemanticsActions.ScrollBy) } ?: return false
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height / 2f)
            idle(100)
        }
        return texts(activity).any { it == text }
    }

    /** Types [value] into the text field labelled (in its node or a child node, as a field's label is drawn) or hinted [label]. */
    fun type(activity: Activity, label: String, value: String) {
        fun SemanticsNode.shows(text: String): Boolean = text in texts(labels = true) || children.any { it.shows(text) }
        val node = find(activity) { it.config.contains(SemanticsActions.SetText) && it.shows(label) }
        if (node != null) {
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        } else {
            val field = roots(activity).firstNotNullOfOrNull { findView(it) { v -> v is android.widget.EditText && (v.hint?.toString() == label || v.contentDescription == label) } }
                ?: error("no field \"$label\": ${texts(activity)}")
            (field as android.widget.EditText).setText(value)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickText(activity: Activity, candidates: List<String>): Boolean {
        for (text in candidates) {
            val node = find(activity) { it.config.contains(SemanticsActions.OnClick) && it.hasText(text) }
                ?: find(activity) { it.hasText(text) }?.let { clickableAncestor(it) }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                return true
            }
            val view = roots(activity).firstNotNullOfOrNull { findView(it) { v -> v.isShown && v is TextView && v.text.toString() == text } }
            if (view != null) {
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: view).performClick()
                return true
            }
        }
        return false
    }

    private fun clickableAncestor(node: SemanticsNode): SemanticsNode? {
        var at: SemanticsNode? = node
        while (at != null && !at.config.contains(SemanticsActions.OnClick)) at = at.parent
        return at
    }

    private fun SemanticsNode.hasText(text: String) = text in texts() ||
        children.any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && !child.config.contains(SemanticsActions.OnClick) }

    private fun SemanticsNode.texts(labels: Boolean = false): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            (if (labels) config.getOrNull(SemanticsProperties.EditableText)?.text?.let { listOf(it) }.orEmpty() else emptyList())

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    fun findView(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findView(g.getChildAt(it), match) } }

    private fun composeRoots(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints the text on screen and, when the window has a size, saves it drawn into a PNG. */
    fun capture(name: String, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        roots(activity).forEachIndexed { i, root -> capture(if (i == 0) name else "$name-dialog", root) }
    }

    fun capture(name: String, root: View) {
        println("screen $name: ${texts(root).joinToString(" | ")}")
        if (root.width == 0 || root.height == 0) return
        // Only native graphics draws a window into a bitmap.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shot, name.replace(Regex("[^A-Za-z0-9._-]+"), "_").take(60)))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $name saved to $file")
    }

    /** Screens captured in this run, numbering the files in the order they were reached. */
    private var shot = 0

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotEmpty()) out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
