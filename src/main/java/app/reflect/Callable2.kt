/*
 * Callable surface modelled on Kotlin reflection. A call is made with positional varargs or with a
 * map keyed by Any. Parameters, type parameters, return type, visibility and modifier flags are
 * exposed.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement as Reflected
import kotlin.reflect.KType as KTypeLike
import kotlin.reflect.KVisibility as KVisibilityLike

public interface Callable2<out R> : Reflected {
    public fun call(vararg args: Any?): R

    public fun callBy(args: Map<Any, Any?>): R

    public val parameters: List<Any?>

    public val returnType: KTypeLike

    public val typeParameters: List<Any?>

    public val visibility: KVisibilityLike

    public val isAbstract: Boolean

    public val isFinal: Boolean

    public val isOpen: Boolean

    public val isSuspend: Boolean

}
