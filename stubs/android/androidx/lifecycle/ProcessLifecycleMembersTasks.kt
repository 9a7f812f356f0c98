/*
 * Members of lifecycle-process' ProcessLifecycleOwner (served; its counters and registry are
 * private there) under the minified names the merged app router DispatchTask reads in kind 6, the
 * owner's delayed pause (ON_PAUSE once no activity is resumed, then ON_STOP once none is started):
 * a and b are the started and resumed activity counts, c and d whether ON_PAUSE and ON_STOP were
 * sent, f the owner's LifecycleRegistry; LifecycleRegistry.f(event) hands it an event. They read
 * and write the owner's own fields.
 */
package androidx.lifecycle

import java.lang.reflect.Field

private fun ownerField(name: String): Field =
    ProcessLifecycleOwner::class.java.getDeclaredField(name).also { it.isAccessible = true }

val ProcessLifecycleOwner.a: Int get() = ownerField("startedCounter").getInt(this)

val ProcessLifecycleOwner.b: Int get() = ownerField("resumedCounter").getInt(this)

var ProcessLifecycleOwner.c: Boolean
    get() = ownerField("pauseSent").getBoolean(this)
    set(value) = ownerField("pauseSent").setBoolean(this, value)

var ProcessLifecycleOwner.d: Boolean
    get() = ownerField("stopSent").getBoolean(this)
    set(value) = ownerField("stopSent").setBoolean(this, value)

val ProcessLifecycleOwner.f: LifecycleRegistry get() = ownerField("registry").get(this) as LifecycleRegistry

fun LifecycleRegistry.f(event: Lifecycle.Event) = handleLifecycleEvent(event)
