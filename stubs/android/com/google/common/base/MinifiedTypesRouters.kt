/*
 * Minified Guava name used by app.callbacks.MultiRoleHandler: l_2 is com.google.common.base.Supplier.
 */
package com.google.common.base

typealias l_2<T> = Supplier<T>
