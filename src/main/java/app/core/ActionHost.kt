/*
 * Adapts one untyped target object to several unrelated callback interfaces, and each method casts
 * target to the type it needs, so a host works only for the methods whose type matches the object
 * it was built with. Two methods wire provider graphs: buildComponent builds display binding
 * providers from InflaterSettings, and buildServices builds the transport runtime from a Context.
 * The other methods act directly. They end a telephony call, build an EnumMap for JSON decoding,
 * copy a stream to a file through a pooled buffer, route measurement log messages and events,
 * publish a session event, pick a settings transform by version, and write a binder request.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.telecom.TelecomManager
import android.text.TextUtils
import android.util.Log
import appclient.CompletionBinder
import appclient.RequestOptions
import appclient.ServiceClient
import appclient.ServiceProxy
import bindings.BannerBindingFactory
import bindings.CardBindingFactory
import bindings.ImageBindingFactory
import bindings.ModalBindingFactory
import bridges.EventTransformer
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ScheduleCallback
import com.google.android.gms.internal.measurement.v5_2
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import deferred.ValueProvider
import di.CachedProvider
import display.DisplayComponent
import display.ModuleFactory
import displayconfig.InflaterSettings
import displayparts.ConfigFactory
import displayparts.InflaterFactory
import functions.DataProducer
import imageload.EncodeOptions
import imageload.FileEncoder
import pool.BufferPool
import remote.ClientCall
import scheduling.DefaultSchedulerFactory
import scheduling.SchedulingConfigFactory
import scheduling.WorkSchedulerFactory
import settings.DefaultSettingsTransform
import settings.Settings
import settings.SettingsTransform
import settings.VersionedSettingsTransform
import storage.DatabaseProviderFactory
import storage.SchemaProviderFactory
import tasks.CompletionSource
import tracking.EventLogger
import tracking.EventProcessor
import tracking.LogEventTask
import tracking.LogLevelSwitch
import tracking.LogWriter
import tracking.LoggingScope
import tracking.MeasurementCore
import tracking.SettingsEnvironment
import transport.ExecutorModule
import transport.RuntimeComponent
import transport.RuntimeFactory
import transportapi.EventPriority
import transportapi.PayloadEncoding
import transportapi.TransportEvent
import transportapi.TransportProvider
import transportfactories.PairFactory
import transportfactories.ValueFactory
import transportinject.LazyProvider
import uploader.UploaderFactory
import uploader.WorkInitializerFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import org.json.JSONException
import org.json.JSONObject

/**
 * target is the single object every method casts. It is mutable and visible as a field to Java, so
 * the type it holds at call time decides which methods can succeed. A mismatch surfaces as a cast
 * exception, except in endCall, which catches it.
 */
class ActionHost(@JvmField var target: Any?): FileEncoder, ClientCall, CallTerminator, ObjectConstructor<Any>, EventLogger {

    /**
     * With no argument target is null. buildComponent and buildServices then throw
     * IllegalStateException, and methods that cast to a non-null type fail.
     */
    constructor(): this(null as Any?)

    constructor(produceNewData: DataProducer): this(produceNewData as Any?)

    @Suppress("DEPRECATION")
    override fun endCall(): Boolean {
        // Any exception is turned into false, including a wrong target type or a SecurityException
        // from a missing permission. Callers therefore cannot tell a refused end from a failed
        // one.
        return try {
            (target as TelecomManager).endCall()
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Builds an empty EnumMap whose key class comes from the first type argument of target, a
     * reflected Type. For EnumMap<Color, Int>, actualTypeArguments[0] is Color.class. The value
     * type is not checked.
     */
    override fun construct(): Any {
        val fullType: Type = (target as Type)
        // A raw EnumMap has no type arguments, so no key class can be found and decoding stops
        // with JsonIOException.
        if (fullType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $fullType")
        }
        val keyType: Type = fullType.actualTypeArguments[0]
        // A wildcard or type variable as the key argument is not a Class, so it is rejected with
        // the same message.
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $fullType")
        }
        // The enum key type is only known at runtime.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }


    fun buildComponent(): DisplayComponent {
        // A null target throws IllegalStateException naming InflaterSettings. All factories below
        // receive the same settings object.
        val dependencies: InflaterSettings = target as InflaterSettings?
            ?: throw IllegalStateException(
                InflaterSettings::class.java.getCanonicalName() + " must be set"
            )

        // The three base providers must be assigned before the binding factories read them back
        // from the component. Reading them earlier would pass whatever those fields held before.
        return DisplayComponent().also {
            it.displayModelProvider = CachedProvider.of(ModuleFactory(1, dependencies))
            it.inflaterProvider = CachedProvider.of(InflaterFactory(2, dependencies))
            // configProvider is the only base provider not wrapped in CachedProvider.of, and it is
            // passed in that form to all four binding factories.
            it.configProvider = ConfigFactory(4, dependencies)
            // The four binding factories take the same three provider objects, so every binding
            // draws from the same model, inflater and config sources.
            it.imageBindingProvider = CachedProvider.of(ImageBindingFactory(it.displayModelProvider, it.inflaterProvider, it.configProvider))
            it.modalBindingProvider = CachedProvider.of(ModalBindingFactory(it.displayModelProvider, it.inflaterProvider, it.configProvider))
            it.bannerBindingProvider = CachedProvider.of(BannerBindingFactory(it.displayModelProvider, it.inflaterProvider, it.configProvider))
            it.cardBindingProvider = CachedProvider.of(CardBindingFactory(it.displayModelProvider, it.inflaterProvider, it.configProvider))
        }
    }


    /**
     * Copies stream into file in chunks of up to 65,536 bytes. It returns true only when the loop
     * reaches end of stream and the first close succeeds. stream must be an InputStream and target
     * a BufferPool. For example, a 150,000-byte stream can take reads of 65,536, 65,536 and 18,928
     * bytes, and the next read returns -1.
     */
    override fun encode(stream: Any?, file: File?, options: EncodeOptions?): Boolean {
        val input = stream as InputStream?
        val data = ByteArray::class.java
        val arrayPool = this.target as BufferPool
        val buffer = arrayPool.get(65536, data) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            // The assignment inside the condition keeps the count, so each write copies only the
            // bytes read in this pass and none left from the previous pass.
            while (input!!.read(buffer)
                    .also { read = it } != -1
            ) {
                os.write(buffer, 0, read)
            }
            // Closing inside the try makes an IOException from close count as failure, and success
            // is set only after it.
            os.close()
            success = true
        } catch (e: IOException) {
            // A failure is logged only when debug logging is enabled for the StreamEncoder tag.
            // Otherwise the caller learns of it only through false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // os is null when opening the file threw. The second close covers paths where writing
            // threw before the first close, and closing an already closed stream again has no
            // effect.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing
                }
            }
            // The buffer returns to the pool on every path, failures included, and must not be
            // touched after this put.
            arrayPool.put(buffer)
        }
        return success
    }


    /**
     * Returns true only when the appId is null or empty and the logger reports level 3 as
     * loggable. An empty appId with that level disabled still returns false.
     */
    fun isAppIdMissing(): Boolean {
        val defaultLogger = target as MeasurementCore
        if (TextUtils.isEmpty(defaultLogger.appId)) {
            val logger = defaultLogger.logger
            MeasurementCore.checkInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }


    /**
     * Picks one LogWriter from the level and two flags, then picks an overload by argument count.
     * The level's ordinal is remapped through LogLevelSwitch, so the branch numbers follow that
     * table rather than the enum order.
     */
    fun logEventLevel(level: v5_2, message: String?, args: List<Any?>, isExperimentEvent: Boolean, isExperimentPayload: Boolean) {
        val levelCase = LogLevelSwitch.`$SwitchMap$com$google$android$gms$internal$measurement$v5_2`[level.ordinal]
        val scope = target as LoggingScope
        val logger: LogWriter = when (levelCase) {
            1 -> scope.logger().info
            // isExperimentEvent takes precedence: true selects the monitored writer. Otherwise
            // isExperimentPayload false selects the not-monitored writer and true the plain one,
            // so (false, true) yields error.
            2 -> if (isExperimentEvent) scope.logger().errorMonitored else if (!isExperimentPayload) scope.logger().errorNotMonitored else scope.logger().error
            // Uses the same flag precedence as the error case, applied to the warning writers.
            3 -> if (isExperimentEvent) scope.logger().warningMonitored else if (!isExperimentPayload) scope.logger().warningNotMonitored else scope.logger().warning
            4 -> scope.logger().debug
            else -> scope.logger().verbose
        }
        // Zero args, or more than three, fall through to log(message) and any arguments are
        // dropped. In the three-argument overload the message comes first, unlike in the one- and
        // two-argument forms.
        when (args.size) {
            1 -> logger.logWithArg(args[0], message)
            2 -> logger.logWithTwoArgs(args[0], args[1], message)
            3 -> logger.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> logger.log(message)
        }
    }


    /**
     * A null or empty origin is never posted. It only logs name at error level, and only when the
     * processor's core is non-null. Any other origin is posted to the worker as a LogEventTask
     * that carries this host, so the event is logged later on that worker.
     */
    override fun logErrorEvent(origin: String?, name: String?, params: Bundle?) {
        val ampOrigin = TextUtils.isEmpty(origin)
        val firebaseAmpI = target as EventProcessor
        if (ampOrigin) {
            val experimentState = firebaseAmpI.core
            if (experimentState != null) {
                val logger = experimentState.logger
                MeasurementCore.checkInitialized(logger)
                logger.error.logWithArg(name, "AppId not known when logging event")
            }
        } else {
            firebaseAmpI.worker().post(LogEventTask(this, origin, name, params))
        }
    }


    fun buildServices(): RuntimeComponent {
        // A null target throws IllegalStateException naming Context. Most providers are wrapped in
        // LazyProvider.of, but the context, schema, scheduler, uploader and initializer factories
        // are passed unwrapped.
        val provider = target as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")

        return RuntimeComponent().also {
            it.executorProvider = LazyProvider.of(ExecutorModule.Holder.instance)
            val contextFactory = ValueFactory(1, provider)
            it.contextProvider = contextFactory
            // This second ValueFactory wraps the context factory itself, and both feed the
            // registry pair.
            val instance = ValueFactory(0, contextFactory)
            it.registryProvider = LazyProvider.of(PairFactory(contextFactory, instance, 0))

            // Later steps read providers back from the component, so each field must be assigned
            // before its first read.
            val contextProvider = it.contextProvider
            it.schemaProvider = SchemaProviderFactory(contextProvider)
            val databaseProvider = LazyProvider.of(DatabaseProviderFactory(contextProvider))
            it.databaseProvider = databaseProvider
            val schemaProvider = it.schemaProvider
            // The same event store provider fills several parameters of the scheduler, uploader
            // and initializer factories, so they all share it.
            val eventStore = LazyProvider.of(PairFactory(schemaProvider, databaseProvider, 1))
            it.eventStoreProvider = eventStore

            val clock = SchedulingConfigFactory()
            val arg = it.contextProvider
            val scheduler = WorkSchedulerFactory(arg, eventStore, clock)
            val executor = it.executorProvider
            val registry = it.registryProvider
            val scheduler1 = DefaultSchedulerFactory(executor, registry, scheduler, eventStore, eventStore)
            val d = UploaderFactory(arg, registry, eventStore, scheduler, executor, eventStore, eventStore)
            val initializer = WorkInitializerFactory(executor, eventStore, scheduler, eventStore)

            it.runtimeProvider = LazyProvider.of(RuntimeFactory(scheduler1, d, initializer))
        }
    }


    /**
     * Gets a TransportProvider from the ValueProvider in target on every call, then schedules the
     * session event at default priority on the JSON-encoded transport. The EventTransformer it
     * uses holds this host.
     */
    fun publishSession(sessionEvent: com.google.firebase.sessions.x_2) {
        ((this.target as ValueProvider).get() as TransportProvider)
            .getTransport("FIREBASE_APPQUALITY_SESSION", PayloadEncoding("json"), EventTransformer(19, this))
            .schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT, null), ScheduleCallback(6))
    }


    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings? {
        // getInt throws JSONException when settings_version is missing or not numeric, and the
        // exception propagates to the caller.
        val settingsVersion = json.getInt("settings_version")
        // Only version 3 gets VersionedSettingsTransform. Any other value, such as 2 or 4, logs an
        // error and falls back to DefaultSettingsTransform, so parsing continues.
        val settingsSchemaVersion: SettingsTransform = if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion." +
                        " Using default settings values.", null)
            DefaultSettingsTransform()
        } else {
            VersionedSettingsTransform()
        }
        // Either transform reads the same JSON with target as SettingsEnvironment, and the
        // declared return type allows null.
        return settingsSchemaVersion.transform(this.target as SettingsEnvironment, json)
    }


    /**
     * Fills the parcel obtained from the proxy in a fixed order: a binder wrapping completion,
     * then the requestValue from target. It then sends the parcel with code 2, and the reading
     * side must read the fields in this same order.
     */
    override fun accept(client: Any?, completion: Any?) {
        val getMeasurementManager = client as ServiceClient
        val completionSource = completion as CompletionSource
        val firebaseAnalytics = this.target as RequestOptions

        val requestInfo = CompletionBinder(completionSource)
        val proxy = getMeasurementManager.service() as ServiceProxy
        val obtainAndWriteInterfaceToken = proxy.obtainData()
        obtainAndWriteInterfaceToken.writeStrongBinder(requestInfo)
        obtainAndWriteInterfaceToken.writeString(firebaseAnalytics.requestValue)
        proxy.transact(obtainAndWriteInterfaceToken, 2)
    }


}
