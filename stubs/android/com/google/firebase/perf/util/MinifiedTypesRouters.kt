/*
 * Minified firebase-perf name used by app.tasks2.DeferredTask: l_2 is com.google.firebase.perf.util.Timer.
 */
package com.google.firebase.perf.util

typealias l_2 = Timer
