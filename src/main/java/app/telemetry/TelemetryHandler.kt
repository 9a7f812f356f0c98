/*
 * Acts as one multi-purpose callback whose behavior depends on the constructor that built it and
 * on the object held in target. Its roles are a Retrofit callback that resumes a coroutine
 * continuation, a breadcrumb forwarder that serializes analytics events to JSON, a reader of a
 * cached settings file, a loader of key/value flags from a content provider, an inset handler for
 * a bottom bar, and a set of drawing-transform helpers. Each method casts target to the type its
 * role needs, so calling a method that does not match how the instance was built throws
 * ClassCastException.
 */
package app.telemetry

import android.content.res.Resources
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import z0.K_2

class TelemetryHandler : z0.p_2, E3.k_2, a2.b_2, Callback<Any?>, v5.b_2, w5.b_2 {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, param: Boolean) {
        this.kind = kind
    }

    constructor(client: V3.i, request: y3.a_2) {
        // Only the request is kept, which accept later writes into a parcel; client is not stored.
        this.kind = 5
        this.target = request
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 10, 11 and 13 build a specific target, with 10 nesting a kind-11 handler; every
        // other kind gets an empty HashMap.
        when (kind) {
            10 -> {
                target = TelemetryHandler(11)
            }
            11 -> {
                target = k4.p_2<Any?>()
            }
            13 -> {
                target = okhttp3.internal.connection.j_2(X7.d_2.h, TimeUnit.MINUTES)
            }
            else -> {
                target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
        }

    }

    constructor(store: D5.g_2) {
        this.kind = 1
        // Points target at the settings file inside store.c, which readCachedSettings later opens.
        this.target = File(store.c, "com.crashlytics.settings.json")
    }

    override fun accept(t: Any?, u: Any?) {
        val client: G3.b_2 = t as V3.j_2
        val taskSource = u as k4.g_2
        // The callback wraps the task source and is written first, followed by the stored request;
        // this write order sets the parcel layout before service.j sends it.
        val callback = V3.f_2(taskSource)
        val service: V3.a_2 = client.w() as V3.v_2
        val request = target as y3.a_2
        val parcel = service.i()
        // Static field read; the value is not used.
        V3.n_2.a
        parcel.writeStrongBinder(callback)
        V3.n_2.c(parcel, request)
        service.j(parcel, 1)
    }


    override fun b(resource: O1.s_2?, options: M1.g_2): O1.s_2? {
        // A null resource passes through as null; otherwise it is wrapped together with the
        // Resources held in target.
        return resource?.let { V1.s_2(target as Resources, it) }
    }

    override fun c(breadcrumbReceiver : w5.a_2) {
        // Replacing target means g forwards later events to this receiver instead of the object
        // the constructor stored.
        target = breadcrumbReceiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
    }

    fun translate(x : Float, y : Float) {
        val scope = target as I.a_2.b
        scope.a().q(x, y)
    }

    fun scaleAround(
        scaleX: Float,
        scaleY: Float,
        pivot: Long
    ) {
        val t = (target as I.a_2.b).a()

        // q is applied with the pivot's two components before the scale and with their negations
        // after it, so the scale is bracketed by opposite offsets; rotateAround follows the same
        // pattern.
        t.q(H.c_2.d(pivot), H.c_2.e(pivot))
        t.c(scaleX, scaleY)
        t.q(-H.c_2.d(pivot), -H.c_2.e(pivot))
    }

    fun rotateAround(angleDegrees: Float, pivot: Long) {

        val t = (target as I.a_2.b).a()

        t.q(H.c_2.d(pivot), H.c_2.e(pivot))
        t.e(angleDegrees)
        t.q(-H.c_2.d(pivot), -H.c_2.e(pivot))
    }

    fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerRadius: Int
    ) {
        val scope = target as I.a_2.b
        val t = scope.a()
        t.p(left, top, right, bottom, cornerRadius)

    }

    fun drawInset(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        val scope = target as I.a_2.b
        val t = scope.a()

        // Each component of scope.e() is reduced by the sum of the opposite insets; for example,
        // 100 minus (10 + 20) gives 70.
        val size = i7.c_2.d(H.f_2.d(scope.e()) - (right + left), H.f_2.b(scope.e()) - (bottom + top))
        // Written as !(x >= 0) so that NaN components are rejected as well as negative ones.
        if (!(H.f_2.d(size) >= 0.0f) || !(H.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        // The reduced size is set before the offset by left and top is applied.
        scope.j(size)
        t.q(left, top)
    }

    fun drawPath(path: androidx.compose.ui.graphics.i) {
        val scope = target as I.a_2.b
        val t = scope.a()
        t.l(path)
    }


    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(eventName: String, eventParams: Bundle): String {

            // Bundle values are put under their keys without conversion; for example, "open" with
            // {id=3} gives an object with name "open" and parameters {"id":3}.
            val jsonObject = JSONObject()
            val params = JSONObject()
            for (key in eventParams.keySet()) {
                params.put(key, eventParams[key])
            }
            jsonObject.put("name", eventName)
            jsonObject.put("parameters", params)
            return jsonObject.toString()

        }
    }

    override fun g(eventName: String, eventParams: Bundle) {
        (target as w5.a_2?)?.let {
            try {
                it.a(("\$A\$:" + buildEventJson(eventName, eventParams)))
            } catch (e: JSONException) {
                android.util.Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val successful = response.isSuccessful
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>

        // A success with a body resumes with that body. A success with a null body fails with a
        // KotlinNullPointerException naming the service method. A non-2xx response fails with
        // HttpException.
        if (successful) {

            val body = response.body()
            if (body == null) {

                // The Invocation tag that Retrofit attaches identifies the declaring method; if
                // the tag is absent, a bare exception is thrown and the continuation is not
                // resumed.
                val invocation = call.request().tag(Invocation::class.java)
                    ?: throw KotlinNullPointerException()

                val method = invocation.method()

                val declaringClass = method.declaringClass

                val message = "Response from " + declaringClass.name + "." + method.name +
                        " was null but response body type was declared as non-null"
                continuation.resumeWith(Result.failure(KotlinNullPointerException(message)))

            } else {
                continuation.resumeWith(Result.success(body))
            }


        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun l(view: View, insets: K_2): K_2 {
        // Three inset values are stored on the bar before bar.f() runs; the insets are returned
        // unchanged.
        val inset = insets.a()
        val bar = target as BaseTransientBottomBar<*>
        bar.l = inset
        bar.m = insets.b()
        bar.n = insets.c()
        bar.f()

        return insets
    }

    fun loadConfiguration(): Any {

        val contentResolver = (target as g2_2).a

        // Acquire a ContentProviderClient.
        val client =
            contentResolver.acquireUnstableContentProviderClient((target as g2_2).b)
        // Every failure path returns an empty map, so callers fall back to defaults instead of
        // seeing an error.
        if (client == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values")
            return Collections.emptyMap<Any, Any>()
        }
        try {
            val cursor =
                client.query((target as g2_2).b, g2_2.i, null, null, null)
                    ?: run {
                        Log.w("ConfigurationContentLdr", "ContentProvider query" + " returned null cursor, using default values")


                        return Collections.emptyMap<Any, Any>()
                    }

            cursor.use {
                val size: Int = cursor.count
                // An empty cursor also yields the empty map.
                if (size == 0) {


                    return Collections.emptyMap<Any, Any>()
                }

                // Up to 256 rows go into the androidx.collection map with exact capacity. Larger
                // results use a HashMap with load factor 1.0 sized to the row count, so it is not
                // rehashed while it fills.
                val flagMap: MutableMap<String, String> = if (size <= 256) androidx.collection.a_2<String, String>(
                    size
                ) else HashMap<String, String>(
                    size,
                    1.0f
                )

                // Read each row as a key/value pair.
                while (cursor.moveToNext()) {
                    // Column 0 is the key and column 1 the value; a repeated key keeps the value
                    // from the later row.
                    flagMap.put(cursor.getString(0), cursor.getString(1))
                }

                // If moveToNext returned false before passing the last row, the read was cut
                // short, so the partial map is discarded.
                if (!cursor.isAfterLast) {
                    Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?)" + ", using default values")


                    return Collections.emptyMap<Any, Any>()
                }

                return flagMap
            }
        } catch (e: RemoteException) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e)

            return Collections.emptyMap<Any, Any>()
        } finally {
            // Runs on every path after the client is acquired, including the early returns inside
            // the try.
            client.release()
        }
    }

    fun readCachedSettings(): JSONObject? {
        var fis: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            // A missing file, unreadable contents or invalid JSON all return null. On every path
            // fis is passed to x5.g_2.b in finally, even when it is still null.
            val cachedSettingsFile = target as File

            if (cachedSettingsFile.exists()) {
                fis = FileInputStream(cachedSettingsFile)

                try {
                    val contents = x5.g_2.i(fis)
                    return JSONObject(contents)
                } catch (ex: Exception) {
                    Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex)
                    return null
                }
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
        } catch (ex: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex)
            return null
        } finally {
            x5.g_2.b(fis, "Error while closing settings cache file.")
        }
    }
}
