/*
 * Stand-in names: the lifecycle library's LiveData under the minified name the profile's
 * kind-switch lambda (ProfileComposeLambda) declares it with.
 */
package androidx.lifecycle

typealias F_2<T> = LiveData<T>
