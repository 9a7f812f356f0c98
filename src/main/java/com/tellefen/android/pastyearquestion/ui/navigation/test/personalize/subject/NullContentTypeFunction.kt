/*
 * Content-type mapper that ignores the subject and always returns null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import exam.content.Subject

object NullContentTypeFunction : Function1<Subject, Void?> {
    override fun invoke(it: Subject): Void? = null
}
