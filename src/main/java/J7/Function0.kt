/*
 * Declares a functional interface whose invoke takes no arguments and returns R.
 */
package J7

public fun interface Function0<out R> : kotlin.Function<R> {
	fun invoke(): R
}
