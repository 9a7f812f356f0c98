package testsupport

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device's network as WorkManager sees it, so that work queued with a network constraint runs.
 * Two things of a device are missing under Robolectric:
 * - the application's process name: a device names the main process after the package, Robolectric
 *   leaves `applicationInfo.processName` unset, so WorkManager's greedy scheduler (the one that runs
 *   work in the app's own process) takes the process for a secondary one and ignores all work;
 * - network callbacks: Robolectric's ConnectivityManager stores the callbacks registered with it but
 *   never calls them, so WorkManager's network constraint (a default-network callback since API 30)
 *   is never met.
 * [online] mends both and reports a validated, unblocked internet connection to every registered
 * callback, as Android does when a network comes up.
 */
object DeviceNetwork {
    private val capabilities = intArrayOf(
        NetworkCapabilities.NET_CAPABILITY_INTERNET,
        NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        NetworkCapabilities.NET_CAPABILITY_TRUSTED,
        NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
        NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
        NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
        NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
        NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
        NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
        NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
        NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
    )

    /**
     * Makes the active network a validated Wi-Fi internet connection and tells the callbacks
     * registered so far. WorkManager registers its callback when it starts tracking constrained
     * work (after an enqueue, on its own thread): call this in the wait for the work's result.
     */
    fun online() {
        mainProcess()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val shadow = shadowOf(manager)
        val network = manager.activeNetwork ?: ShadowNetwork.newInstance(1).also { shadow.addNetwork(it, manager.activeNetworkInfo) }
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadow.setNetworkCapabilities(network, caps)
        shadow.networkCallbacks.toList().forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, caps)
            it.onBlockedStatusChanged(network, false)
        }
    }

    /**
     * Names WorkManager's process as a device does and, where the greedy scheduler has already
     * judged it a secondary process, lets it judge again and hands it the queued work.
     */
    private fun mainProcess() {
        if (!WorkManagerImpl.isInitialized()) return
        val work = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        listOf(work.applicationContext, RuntimeEnvironment.getApplication()).forEach {
            if (it.applicationInfo.processName == null) it.applicationInfo.processName = Application.getProcessName()
        }
        val judged = GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }
        val ignoring = work.schedulers.filterIsInstance<GreedyScheduler>().filter { judged.get(it) == false }
        if (ignoring.isEmpty()) return
        ignoring.forEach { judged.set(it, null) }
        work.workTaskExecutor.executeOnTaskThread { Schedulers.schedule(work.configuration, work.workDatabase, work.schedulers) }
    }
}
