package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The prepare screen's new-pattern switch under the name LoginSignupLambda kind 3 flips it by: the
 * screen shows the switch from enough() and animates the pattern's section in while it is on.
 */
val PrepareTestOrPracticeFragment.ViewModel.toggleFlow: MutableStateFlow<Boolean>
    get() = enough()

/**
 * The date-of-birth screen's button action under the name its content builds it by: kind 1 of
 * [UiActionLambda] opens the date picker on the profile's date.
 */
typealias FragmentStateCallback = UiActionLambda
