/*
 * Stand-in for the minifier's outlined helpers under the name A6.b_2, as the tests history's card
 * (TestsHistoryContentLambda) calls them: G joins three strings, e.g. a score and its most marks
 * around a "/".
 */
package A6

object b_2 {
    @JvmStatic
    fun G(first: String, second: String, third: String): String = first + second + third
}
