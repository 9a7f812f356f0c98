package com.tellefen.android.auth.ui.navigation.loginSignup;

import androidx.lifecycle.e0_2;
import com.tellefen.android.auth.ui.navigation.profile.TokenClient;

import kotlinx.coroutines.t0_2;

public final class PhoneVerificationAction implements J7.a_2 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final PhoneVerificationFragment fragment;

    public PhoneVerificationAction(PhoneVerificationFragment phoneVerificationFragment, int kind) {
        this.kind = kind;
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a TokenClient for the fragment's context; any other kind launches
        // LoadSupportsContinuation and returns z7.y_2.a.
        switch (this.kind) {
            case 0:
                return new TokenClient(this.fragment.requireContext());
            default:
                PhoneVerificationFragment.PhoneVerificationViewModel viewModel = this.fragment.getViewModel();
                t0_2.e(e0_2.b(viewModel), kotlinx.coroutines.V_2.b, null, new LoadSupportsContinuation(viewModel, null), 2);
                return z7.y_2.a;
        }
    }
}
