/*
 * Kotlin's Unit under the renamed package the decompiled Java callbacks import (base.Unit): their
 * invoke() returns Unit.INSTANCE, which is kotlin.Unit's one instance.
 */
package base;

public final class Unit {
    private Unit() {
    }

    /** kotlin.Unit.INSTANCE. */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
