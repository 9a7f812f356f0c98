package com.tellefen.android.auth.databinding

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** layout/auth_privacy_link_text: one text view, as ViewBinding would bind it. */
class AuthPrivacyLinkTextBinding(private val rootView: AppCompatTextView) : ViewBinding {
    override fun getRoot(): AppCompatTextView = rootView
}
