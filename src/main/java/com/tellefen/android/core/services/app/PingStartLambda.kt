/*
 * Registers AppService.AppLifecycleObserver for lifecycle events of the whole process.
 */
package com.tellefen.android.core.services.app

import androidx.lifecycle.ProcessLifecycleOwner

private fun pingStartLambda() {
    ProcessLifecycleOwner.get().lifecycle.addObserver(AppService.AppLifecycleObserver)
}
