/*
 * On click, posts the chosen country as a success state to the fragment's view model, then hides
 * the list by setting the flag to false.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.MutableState
import com.tellefen.android.core.ui.UiState
import authmodels.ChartData2

class CountrySelectedAction(private val fragment: PhoneVerificationFragment, private val country: ChartData2, private val supportsVisible: MutableState<Boolean>) : Function0<Unit> {
  override fun invoke(): Unit {
    fragment.getViewModel().countryResult.value = UiState.Companion.success(country)
    supportsVisible.value = false
  }
}
