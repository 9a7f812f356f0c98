package com.tellefen.android.core.services.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun pingStartJobLambda(c: CoroutineScope) {
    if (!c.isActive) {
        return
    }
    // Pings at once, then roughly every 15 s until the scope is cancelled. For example, a 16 s
    // ping is followed by only 2 s.
    var lastPingTime = System.currentTimeMillis()
    AppService.AppLifecycleObserver.ping()
    do {
        // A ping that took a full interval is followed by a short pause only
        if ((System.currentTimeMillis() - lastPingTime >= 15000)) {
            delay(2000)
        }
        else {
            delay(15000)
        }
        if (!c.isActive) {
            return
        }
        lastPingTime = System.currentTimeMillis()
        AppService.AppLifecycleObserver.ping()
    }
    while (true)
}
