/*
 * Stand-in for the app's remote backend (auth.api, app.api, metadata.api, past-question.api, ...),
 * which cannot be had here. One small HTTP server on 127.0.0.1 serves every service: the app's shared
 * HTTP client, pointed at it by the `tellefen.backend` setting, sends https://HOST/PATH to
 * http://127.0.0.1:PORT/HOST/PATH. Each service is a [Service] that keeps its state in memory and
 * reads the content it ships from stubs/server/data/. Tests, the start command and .ci/run start it.
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class StubServer(private val port: Int = 0) {
    /** What every service shares: accounts and sessions (kept by the auth service), paid users. */
    val state = State()
    private val services = ConcurrentHashMap<String, Service>()
    private var server: HttpServer? = null

    /** The value of the app's `tellefen.backend` setting once started. */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun register(service: Service): StubServer {
        service.state = state
        services[service.host] = service
        return this
    }

    /** The registered service at [host], for tests that set its state. */
    fun service(host: String): Service? = services[host]

    fun start(): StubServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val raw = exchange.requestURI.rawPath.trimStart('/')
            val host = raw.substringBefore('/')
            val service = services[host]
            if (service == null) Reply.error(404, "server/unknown-service", "No service at $host")
            else service.dispatch(Call.from(exchange, raw.substringAfter('/', ""), state))
        } catch (e: Exception) {
            Reply.error(500, "server/internal", e.toString())
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** Reads a data file the server ships, from stubs/server/data (or -Dstubserver.data). */
        fun data(path: String): JsonElement =
            File(System.getProperty("stubserver.data", "stubs/server/data"), path).reader(Charsets.UTF_8)
                .use { JsonParser.parseReader(it) }
    }
}

/** State shared by the services; the auth service fills [sessions] and [users]. */
class State {
    val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** session token -> user id */
    val sessions = ConcurrentHashMap<String, String>()
    /** user ids that test code marked as paid; the server itself never adds one. */
    val paidUsers: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

/** One request. [path] is the part after the host, e.g. "v1/login/email". */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val state: State,
    /** The body as sent (a multipart upload's files are binary). */
    val bytes: ByteArray = body.toByteArray(Charsets.UTF_8),
) {
    var params: Map<String, String> = emptyMap()

    /** URL-encoded form fields, for form posts. */
    val form: Map<String, String> by lazy { parseQuery(body) }

    val json: JsonElement? by lazy { if (body.isBlank()) null else runCatching { JsonParser.parseString(body) }.getOrNull() }

    fun header(name: String): String? = headers[name.lowercase()]

    /** The bytes of the multipart/form-data part named [name], or null. */
    fun part(name: String): ByteArray? {
        val boundary = "--" + (header("content-type")?.substringAfter("boundary=", "")?.trim('"') ?: return null)
        val raw = String(bytes, Charsets.ISO_8859_1)
        val part = raw.split(boundary).firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"$name\"") } ?: return null
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    /** The session token the app sends (Authorization: Bearer X, the session cookie, or a token query parameter). */
    val token: String? get() = header("authorization")?.removePrefix("Bearer ")?.trim()
        ?: header("cookie")?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("session=") }?.substringAfter('=')
        ?: query["token"]

    /** The signed-in user's id, or null. */
    val userId: String? get() = token?.let { state.sessions[it] }

    companion object {
        fun from(exchange: HttpExchange, path: String, state: State): Call {
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val bytes = exchange.requestBody.use { it.readBytes() }
            return Call(exchange.requestMethod, path, parseQuery(exchange.requestURI.rawQuery ?: ""), headers, String(bytes, Charsets.UTF_8), state, bytes)
        }

        fun parseQuery(q: String): Map<String, String> = q.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }
}

class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8") {
    /** Extra response headers (e.g. Set-Cookie). */
    val headers = HashMap<String, String>()

    companion object {
        fun json(value: Any?, status: Int = 200) = Reply(status, StubServer.gson.toJson(value))
        /** Success: statusCode 0 is what the app's ApiResponse reads as success. */
        fun ok(data: Any? = null) = json(mapOf("success" to true, "statusCode" to 0, "data" to data))
        /** The error body the app's services read: { success: false, error: { code, message } }. */
        fun error(status: Int, code: String, message: String = code) =
            json(mapOf("success" to false, "error" to mapOf("code" to code, "message" to message)), status)
    }
}

/** One remote service, reached at https://[host]/. Routes are "METHOD path/{param}" patterns. */
abstract class Service(val host: String) {
    lateinit var state: State
    private val routes = mutableListOf<Triple<String, List<String>, (Call) -> Reply>>()

    protected fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Triple(method, pattern.trim('/').split('/'), handler)
    }

    fun dispatch(call: Call): Reply {
        val parts = call.path.trim('/').split('/')
        for ((method, pattern, handler) in routes) {
            if (method != call.method || pattern.size != parts.size) continue
            val params = HashMap<String, String>()
            val match = pattern.indices.all { i ->
                val p = pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) {
                    params[p.substring(1, p.length - 1)] = URLDecoder.decode(parts[i], "UTF-8"); true
                } else p == parts[i]
            }
            if (match) {
                call.params = params
                return handler(call)
            }
        }
        return Reply.error(404, "server/not-found", "${call.method} $host/${call.path}")
    }
}
