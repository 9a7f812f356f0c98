/*
 * Function flavour of Callable2 that also is a kotlin.Function and adds inline, external, operator
 * and infix flags.
 */
package app.reflect

import kotlin.Function as c_2

public interface CallableFunction<out R> : Callable2<R>, c_2<R> {
    public val isInline: Boolean
    public val isExternal: Boolean
    public val isOperator: Boolean
    public val isInfix: Boolean
    override val isSuspend: Boolean
}
