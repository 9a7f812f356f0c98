package composehelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import java.util.WeakHashMap

/*
 * ScopeUpdateScope.updateScope as the decompiled composables write it: `scope.d = restart`, the
 * block that recomposes the function with the composer and the changed flags it gets. The scope
 * keeps the block it was handed, so reading `d` gives it back.
 */

private val restartBlocks = WeakHashMap<ScopeUpdateScope, (Composer, Int) -> Any?>()

/** The restart block of this scope (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: (Composer, Int) -> Any?
    get() = synchronized(restartBlocks) { restartBlocks[this] }
        ?: throw IllegalStateException("no restart block was set on this scope")
    set(value) {
        synchronized(restartBlocks) { restartBlocks[this] = value }
        updateScope { composer, changed -> value(composer, changed) }
    }
