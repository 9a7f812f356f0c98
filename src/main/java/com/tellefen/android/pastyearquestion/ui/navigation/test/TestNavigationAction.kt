/*
 * A no-argument action for a navigation fragment. Action 0 returns the parent fragment, and any
 * other value sets the view model's loading flag to false.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

class TestNavigationAction(
    private val fragment: TestNavigationFragment,
    private val action: Int
) : () -> Any {
    override operator fun invoke(): Any =
        when (action) {
            0 -> fragment.requireParentFragment()
            else -> fragment.testViewModel.isLoadingLiveData.setValue(false)
        }
}
