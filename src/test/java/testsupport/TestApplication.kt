package testsupport

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.tellefen.app.common.Application
import java.lang.reflect.Method
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.robolectric.TestLifecycleApplication

/**
 * The application the tests run (robolectric.properties): the manifest's application class with one
 * repair between tests. Robolectric empties the main looper's queue when a test ends; a test that
 * ends while Compose's main dispatcher waits for its posted callback leaves the dispatcher's
 * "scheduled" flags set, so no later test in the JVM would see its compositions recompose. Before
 * each test the flags are cleared and the work still waiting is posted again.
 */
class TestApplication : Application(), TestLifecycleApplication {
    init {
        // Android's runtime puts a handler beneath Crashlytics' that ends the app's process; with
        // none beneath it, Crashlytics calls System.exit(1) and ends the test JVM. This one throws
        // the exception on: raised on the main looper (a coroutine of the UI dispatcher), it fails
        // the test that ran the looper, as Robolectric fails a test on a crash in a posted task.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        }
    }

    override fun beforeTest(method: Method) {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        val main = AndroidUiDispatcher.Main[CoroutineDispatcher] as AndroidUiDispatcher
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
        if ((field("toRunTrampolined").get(main) as Collection<*>).isNotEmpty()) {
            main.dispatch(EmptyCoroutineContext, Runnable {})
        }
        if ((field("toRunOnFrame").get(main) as Collection<*>).isNotEmpty()) {
            field("scheduledFrameDispatch").setBoolean(main, true)
            main.choreographer.postFrameCallback(field("dispatchCallback").get(main) as Choreographer.FrameCallback)
        }
    }

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) = Unit
}
