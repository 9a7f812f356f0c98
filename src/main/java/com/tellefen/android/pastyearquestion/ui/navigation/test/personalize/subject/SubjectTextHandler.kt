/*
 * Passes either text or a checkbox value into the view model's state, depending on the mode.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

class SubjectTextHandler(
    val fragment: MultipleSubjectsFragment.ViewModel,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when(mode) {
            0 -> {
                val s = input as String

                // Text over 200 characters is dropped whole, keeping the previous value.
                if (s.length <= 200) {
                    fragment.textInput.value = s
                }
            }

            else -> {
                val checked = input as Boolean
                fragment.checkedState.value = checked
            }
        }
    }
}
