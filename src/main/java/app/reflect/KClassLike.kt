/*
 * Joins KClassifier and KAnnotatedElement and declares no members of its own.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement as Reflected
import kotlin.reflect.KClassifier as KClassBase

public interface KClassLike<T : Any> : KClassBase, Reflected
