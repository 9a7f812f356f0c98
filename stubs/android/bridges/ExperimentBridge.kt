/*
 * Stand-in for Firebase In-App Messaging's AbtIntegrationHelper (not served on Maven Central), merged
 * into the app under package bridges: hands active experiments to the served A/B Testing client.
 * ensureAvailable() fails with AbtException when there is no client (no analytics); addExperiments
 * reports each record as an active experiment.
 */
package bridges

import abt.ExperimentRecord
import com.google.firebase.abt.AbtException
import com.google.firebase.abt.FirebaseABTesting

class ExperimentBridge(@JvmField val abTesting: Client) {
    class Client(private val testing: FirebaseABTesting?) {
        fun ensureAvailable() {
            if (testing == null) {
                throw AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.")
            }
        }

        fun addExperiments(records: List<ExperimentRecord>) {
            ensureAvailable()
            for (record in records) {
                testing!!.reportActiveExperiment(record.toInfo())
            }
        }
    }
}
