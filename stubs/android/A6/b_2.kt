/*
 * Stand-in for the minifier's outlined helpers under the name A6.b_2, as the tests history's card
 * (TestsHistoryContentLambda) calls them: G joins three strings, e.g. a score and its most marks
 * around a "/"; D(key, composer) closes the group the caller opened, opens the next one under [key]
 * and returns its remembered value (the personalize page's remembered states, PersonalizePagerContent).
 */
package A6

import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic
    fun G(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun D(key: Int, composer: Composer): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
