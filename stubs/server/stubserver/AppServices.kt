package stubserver

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * app.api: server health and maintenance per app, the update check, the foreground ping, the
 * exam's feature list and the notices of an app space, from data/app/apps.json. Tests may change
 * an app's state through [apps] (e.g. put it under maintenance).
 */
class AppApiService : Service("app.api.example") {
    /** app id -> its record (latestVersionCode, promptBelowVersionCode, requiredVersionCode, maintenance, message, ...). */
    val apps = ConcurrentHashMap<String, JsonObject>()
    /** user id ("" when signed out) -> number of pings received. */
    val pings = ConcurrentHashMap<String, Int>()
    private val data = StubServer.data("app/apps.json").asJsonObject

    /** Puts every app back to the state its data file gives. */
    fun reset() {
        apps.clear()
        data.getAsJsonArray("apps").forEach { apps[it.asJsonObject["id"].asString] = it.asJsonObject.deepCopy() }
    }

    init {
        reset()

        route("GET", "v1/health/{id}") { call ->
            val app = apps[call.params["id"]] ?: return@route Reply.error(404, "app/not-found", "Unknown app")
            val maintenance = app["maintenance"].asBoolean
            ok(mapOf(
                "isServerRunning" to true,
                "isUnderMaintenance" to maintenance,
                "message" to app["message"]?.takeUnless { it.isJsonNull }?.asString,
            ))
        }
        route("GET", "v1/update/{appId}/{version}") { call ->
            val app = apps[call.params["appId"]] ?: return@route Reply.error(404, "app/not-found", "Unknown app")
            val version = call.params["version"]!!.toLongOrNull()
                ?: return@route Reply.error(400, "app/invalid-version", "Version must be a number")
            ok(mapOf(
                "isUpdateAvailable" to (version < app["latestVersionCode"].asLong),
                "showPrompt" to (version < app["promptBelowVersionCode"].asLong),
                "isRequired" to (version < app["requiredVersionCode"].asLong),
                "version" to app["latestVersion"].asString,
            ))
        }
        route("POST", "v1/user/ping") { call ->
            pings.merge(call.userId ?: "", 1, Int::plus)
            ok(null)
        }
        route("GET", "v1/exam/features") { call ->
            // An exam of the metadata catalogue carries its own feature flags.
            MetadataData.exam(call.query["country"], call.query["examGroup"], call.query["exam"])?.get("features")?.let { return@route ok(it) }
            val features = data.getAsJsonObject("features")
            ok(features[call.query["exam"] ?: "*"] ?: features["*"])
        }
        route("POST", "v1/notice/{spaceId}") { call ->
            val exam = call.json?.asJsonObject?.get("exam")?.takeUnless { it.isJsonNull }?.asString
            val results = data.getAsJsonArray("notices").map { it.asJsonObject }.filter {
                it["space"].asString == call.params["spaceId"] &&
                    (it["exam"].isJsonNull || it["exam"].asString == exam)
            }
            Reply.json(mapOf("statusCode" to 0, "results" to results))
        }
    }

    /** The app's services read statusCode 0 as success and the payload from data. */
    private fun ok(data: Any?) = Reply.json(mapOf("statusCode" to 0, "data" to data))
}

/**
 * notification.service: the FCM token of each user or device and the topics each token follows
 * (POST topic with subscribe / unsubscribe requests).
 */
class NotificationService : Service("notification.service.example") {
    /** token -> user id ("" when signed out) */
    val tokens = ConcurrentHashMap<String, String>()
    /** topic -> tokens (or the user id when no token was synced) subscribed to it */
    val topics = ConcurrentHashMap<String, MutableSet<String>>()

    init {
        route("POST", "v1/fcm/sync-token") { call ->
            val token = call.json?.asJsonObject?.get("token")?.asString
                ?: return@route Reply.error(400, "notification/invalid-token", "token is required")
            tokens[token] = call.userId ?: ""
            Reply.json(mapOf("statusCode" to 0))
        }
        route("POST", "v1/topic") { call ->
            val body = call.json?.asJsonObject
                ?: return@route Reply.error(400, "notification/invalid-request", "A JSON body is required")
            val who = body["token"]?.asString ?: call.userId ?: ""
            val subscribe = body.getAsJsonArray("subscribe")?.map { it.asString } ?: emptyList()
            val unsubscribe = body.getAsJsonArray("unsubscribe")?.map { it.asString } ?: emptyList()
            subscribe.forEach { topics.getOrPut(it) { ConcurrentHashMap.newKeySet() }.add(who) }
            unsubscribe.forEach { topics[it]?.remove(who) }
            Reply.json(mapOf("statusCode" to 0))
        }
    }
}
