package testsupport

import stubserver.StubServer
import stubserver.startAll

/**
 * The replacement backend for tests: started once per test JVM on 127.0.0.1, and the app's shared
 * HTTP client pointed at it through the `tellefen.backend` setting.
 */
object Backend {
    val server: StubServer by lazy {
        startAll().also { System.setProperty("tellefen.backend", it.baseUrl) }
    }

    /**
     * Starts the server (once) and returns it, with the client pointed at it: a test host of
     * another graphics mode has its own server and may have pointed the client there. Call from a
     * test's @Before.
     */
    fun start(): StubServer = server.also { System.setProperty("tellefen.backend", it.baseUrl) }
}
