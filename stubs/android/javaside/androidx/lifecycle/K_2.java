/*
 * Stand-in for androidx.lifecycle.Observer under its minified name K_2, for decompiled Java: Kotlin
 * already names androidx.lifecycle.K_2 (a typealias Java cannot see), so Java observers import this
 * one. a is onChanged; the observer is a real Observer, so LiveData.observe takes it.
 */
package javaside.androidx.lifecycle;

import androidx.lifecycle.Observer;

public interface K_2 extends Observer<Object> {
    /** The observed value (Observer.onChanged). */
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
