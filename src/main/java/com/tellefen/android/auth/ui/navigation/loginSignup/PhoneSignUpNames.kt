package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.lifecycle.MutableLiveData
import authmodels.ProfileUpdateRequest
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState

/*
 * The phone screen's state under the names the sign-up-with-token path (PhoneVerificationUiBuilder
 * kind 0) reads it by.
 */

/** The dialling code of the country the number is taken in; India's when none is loaded. */
val PhoneVerificationFragment.PhoneVerificationViewModel.countryCode: String?
    get() = countryResult.value?.data?.dialCode ?: "+91"

/** The typed number without its dialling code, or null while nothing is typed. */
val PhoneVerificationFragment.PhoneVerificationViewModel.mobileNumber: String?
    get() = phoneInput.value.trim().replace(countryCode ?: "+91", "").ifEmpty { null }

/**
 * The state of the phone check: the code submitted for the number succeeds with the phone
 * verification token (submitOtp), which sign-up sends with the verified number.
 */
val PhoneVerificationFragment.PhoneVerificationViewModel.verificationState: MutableLiveData<UiState<String, ServiceException>>
    get() = authCodeResult

/** The number whose code was checked, with its dialling code. */
fun PhoneVerificationFragment.PhoneVerificationViewModel.verifiedPhoneNumber(): String = getFullPhoneNumber()

/** The Truecaller profile the user signs up with instead of a checked number, if any. */
val PhoneVerificationFragment.profileUpdateRequest: ProfileUpdateRequest?
    get() = loginRequest
