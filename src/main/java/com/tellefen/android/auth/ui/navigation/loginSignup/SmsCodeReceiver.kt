/*
 * Receives the result of the SMS consent activity, pulls a numeric code out of the message text
 * and hands it to the phone verification view model, then starts verification. It is also the
 * failure listener, showing a short toast while the fragment is still attached.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import java.util.regex.Matcher
import java.util.regex.Pattern
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsCodeReceiver(
    val fragment: PhoneVerificationFragment
) : ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            if (intent != null) {
                val sms: String? = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                if (sms != null) {
                    var code: String? = null
                    // Lengths are tried from shortest to longest, and the first length with any
                    // match wins. For example, "Code 123456, ref 1234" yields "1234" because
                    // length 4 is tried before 6. The word boundaries stop part of a longer number
                    // from matching as a shorter one.
                    for (length in listOf(4, 6, 8, 10)) {
                        // Keeps the last number of this length in the message
                        val matcher: Matcher = Pattern.compile("\\b\\d{$length}\\b").matcher(sms)
                        while (matcher.find()) {
                            code = matcher.group(0)
                        }
                        if (code != null) {
                            break
                        }
                    }
                    if (code != null) {
                        // The code is stored first. Verification is then launched on the main
                        // dispatcher in the view model's scope, so it is cancelled when the view
                        // model is cleared.
                        fragment.getViewModel().updateCode(code)
                        val viewModel = fragment.getViewModel()
                        viewModel.viewModelScope.launch(Dispatchers.Main, block = VerifyCodeTask(viewModel, null))
                    }
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // The toast needs the fragment's context, so nothing is shown once the fragment is
        // detached. An ApiException shows its status code name, and any other error shows a string
        // resource.
        if (fragment.isAdded) {
            Toast.makeText(
                fragment.requireContext(),
                if (e is ApiException) CommonStatusCodes.getStatusCodeString(e.statusCode) else fragment.getString(2131951853),
                0
            ).show()
        }
    }
}
