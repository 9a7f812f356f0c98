/*
 * Exposes a function-reference object that inflates AuthPrivacyLinkTextBinding, so callers can
 * pass INSTANCE wherever a (LayoutInflater, ViewGroup?, Boolean) factory is required. invoke
 * inflates the layout resource, attaches it to the parent when asked, and wraps the root view in
 * the binding.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.tellefen.android.auth.databinding.AuthPrivacyLinkTextBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class AuthPrivacyLinkInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (LayoutInflater, ViewGroup?, Boolean) -> Any? {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): AuthPrivacyLinkTextBinding {
        // Inflating with attachToRoot false still applies the parent's layout params; attaching
        // happens separately when p2 is true, which needs a non-null parent or the !! throws.
        val view = p0.inflate(2131558437, p1, false)
        if (p2) p1!!.addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root must be an AppCompatTextView, otherwise the cast throws ClassCastException.
        return AuthPrivacyLinkTextBinding(view as AppCompatTextView)
    }

    companion object {
        @JvmField
        val INSTANCE = AuthPrivacyLinkInflater(
            3, AuthPrivacyLinkTextBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellefen/android/auth/databinding/AuthPrivacyLinkTextBinding;",
            0
        )
    }
}
