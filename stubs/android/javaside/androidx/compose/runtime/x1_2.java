/*
 * Stand-in for Compose runtime's merged snapshot-state file class under its minified name x1_2, for
 * decompiled Java: Kotlin already names androidx.compose.runtime.x1_2 (a typealias Java cannot see),
 * so Java callers import this one. b is the structural-equality mutation policy
 * (structuralEqualityPolicy()), b(value) a new MutableIntState (mutableIntStateOf).
 */
package javaside.androidx.compose.runtime;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class x1_2 {
    private x1_2() {
    }

    /** The policy that treats two values as equal when they are equal by equals(). */
    public static final SnapshotMutationPolicy b = SnapshotStateKt.structuralEqualityPolicy();

    /** A snapshot int state holding value. */
    public static MutableIntState b(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
