/*
 * Subject function that ignores its argument and always returns null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import exam.content.Subject

object NullResultFunction : Function1<Subject, Void?> {
    override fun invoke(it: Subject): Void? = null
}
