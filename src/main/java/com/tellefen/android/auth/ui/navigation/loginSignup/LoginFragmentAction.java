package com.tellefen.android.auth.ui.navigation.loginSignup;

import android.os.BaseBundle;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.credentials.CredentialManager;

public final class LoginFragmentAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final LoginFragment fragment;

    public LoginFragmentAction(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a CredentialManager for the context. Kind 1 passes the "email" argument to v_2.f, or
        // "" when the arguments or the key are missing. Any other kind starts Google sign-in.
        switch (this.kind) {
            case 0:
                return CredentialManager.create(this.fragment.requireContext());
            case 1:
                String string;
                BaseBundle arguments = this.fragment.getArguments();
                return SnapshotStateKt.mutableStateOf((arguments == null || (string = arguments.getString("email")) == null) ? "" : string, SnapshotStateKt.structuralEqualityPolicy());
            default:
                LoginFragment loginFragment = this.fragment;
                // pendingLogin is cleared before startWithGoogle runs.
                loginFragment.pendingLogin = null;
                loginFragment.startWithGoogle();
                return kotlin.Unit.INSTANCE;
        }
    }
}
