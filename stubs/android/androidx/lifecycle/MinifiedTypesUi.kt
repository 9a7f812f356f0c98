/*
 * Minified lifecycle type the kind-switch callbacks (app.ui.callbacks) name: I_2 is MutableLiveData.
 */
package androidx.lifecycle

typealias I_2<T> = MutableLiveData<T>
