/*
 * Exposes one DispatcherProvider, picked once from the API level when the companion initialises.
 * Under Java serialization the companion is written as a holder object that resolves back to the
 * existing companion.
 */
package app.dispatch3

import android.os.Build
import java.io.Serializable
import util.platform.EnvironmentInfo
import util.random.ThreadLocalRandomProvider

abstract class DispatcherHolder {

    companion object instance : DispatcherHolder(), Serializable {

        // Chosen by API level; an unknown level takes the second implementation
        val dispatcher: DispatcherProvider = EnvironmentInfo.ApiLevel.sdkInt.let { sdkInt ->
            when {
                sdkInt != null && sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> GetCallContinuation()
                else -> ThreadLocalRandomProvider()
            }
        }



        private fun writeReplace(): Any = SerializedHolder

        object SerializedHolder : Serializable {

            private const val serialVersionUID = 0L

            /**
             * The expression DispatcherHolder here is the companion, so every deserialised copy
             * becomes the same instance.
             */
            private fun readResolve(): Any = DispatcherHolder
        }

    }

}
