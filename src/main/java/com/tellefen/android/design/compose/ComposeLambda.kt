/*
 * Bundles several two-argument lambdas into one class whose body is chosen by index. Kind 4
 * restarts PreviewContent with the stored flags and the composer it is given. Kind 1 tests whether
 * a string id matches a PastYearQuestion's year. Any other kind joins an Int and a NavEntry's id
 * into one string key.
 */
package com.tellefen.android.design.compose

import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import J2.NavEntry

internal class ComposeLambda(val index: Int) : Function2<Any?, Any?, Any> {
    /** Kind 4: the changed flags [com.tellefen.app.common.PreviewContent] recomposes with. */
    private var value = 0

    /**
     * Only kind 4 reads value; the primary constructor leaves it at 0.
     */
    constructor(value: Int, index: Int) : this(index) {
        this.value = value
    }

    override operator fun invoke(arg1: Any?, arg2: Any?): Any {
        return when (index) {
            4 -> {
                // The restart of PreviewContent: arg1 is the composer, arg2 the changed flags.
                com.tellefen.app.common.PreviewContent(
                    androidx.compose.runtime.v_2.k(value or 1),
                    arg1 as androidx.compose.runtime.Composer,
                )
            }

            1 -> {
                val id = arg1 as String?
                val pastYearPaperQuestion = arg2 as PastYearQuestion

                // Compares as text: for example, id "2019" against year 2019 gives true, and a
                // null id always gives false.
                id == pastYearPaperQuestion.year.toString()
            }

            else -> {
                val id = arg1 as Int
                val it = arg2 as NavEntry

                // The NavEntry id is appended to the decimal text of the Int, so 3 and "home" give
                // "3home".
                id.toString() + it.id
            }
        }
    }
}
