/*
 * Maps a list index to a key by passing the subject at that index to the AuthSideEffectHandler.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.auth.AuthSideEffectHandler
import exam.content.Subject

class ItemKeyFunction(
    private val key: AuthSideEffectHandler,
    private val items: List<Subject>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
