package com.tellefen.android.auth.ui.navigation.loginSignup

import android.content.Intent
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.t0_2

class SmsCodeReceiver(
    val fragment: PhoneVerificationFragment
) : e.b_2, k4.d_2 {

    override fun e(o: Any?) {
        val result = o as e.a_2
        // Any other value of result.a leaves the code and view model untouched.
        if (result.a == -1) {
            val intent: Intent? = result.b
            if (intent != null) {
                val sms: String? = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                if (sms != null) {
                    var code: String? = null
                    for (length in listOf(4, 6, 8, 10)) {
                        // Keeps the last six-digit number in the message
                        val matcher: Matcher = Pattern.compile("\\b\\d{6}\\b").matcher(sms)
                        // Each match overwrites code. For example, "123456 then 654321" yields
                        // 654321, while a seven-digit run such as 1234567 never matches because of
                        // the word boundaries.
                        while (matcher.find()) {
                            code = matcher.group(0)
                        }
                        if (code != null) {
                            break
                        }
                    }
                    if (code != null) {
                        // The code is stored before VerifyCodeTask is launched.
                        fragment.getViewModel().updateCode(code)
                        val viewModel = fragment.getViewModel()
                        t0_2.e(androidx.lifecycle.e0_2.b(viewModel), kotlinx.coroutines.V_2.b, null, VerifyCodeTask(viewModel, null), 2)
                    }
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // requireContext() throws when the fragment is not attached, so the toast is skipped in
        // that case.
        if (fragment.isAdded) {
            Toast.makeText(
                fragment.requireContext(),
                if (e is ApiException) com.google.android.gms.common.api.b_2.a(e.b()) else fragment.getString(2131951853),
                0
            ).show()
        }
    }
}
