/*
 * Wraps one of two composable calls as a two-argument invoke, chosen by kind. Kind 0 calls the
 * fragment's renderActionButton with the loading flag and the click action. Kind 1 calls
 * OptionsKt.OptionGroup with the option strings, the request-result map and the loading flag. Each
 * constructor fixes kind and stores its own types in the shared fields, so this$0 is either the
 * fragment or the String array, and $requestResult is either the action or the map.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import com.tellefen.android.design.compose.OptionsKt;

import java.util.Arrays;
import java.util.Map;

public final class PhoneVerificationComposableLambda implements J7.p_2 {
    // Selects which of the merged composable calls this instance runs.
    public final int kind;
    public final Object this$0;
    public final boolean $isLoading;
    public final Object $requestResult;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((PhoneVerificationFragment) this.this$0).renderActionButton(this.$isLoading, (J7.a_2) this.$requestResult, (Composer) obj, v_2.k(1));
                return z7.y_2.a;
            default:
                Composer composer = (Composer) obj;
                String[] values = (String[]) this.this$0;
                // Arrays.copyOf hands the vararg a fresh array holding the same strings; the
                // constructor's changed value is dropped and 24577 goes to v_2.k instead.
                OptionsKt.OptionGroup(Arrays.copyOf(values, values.length), (Map) this.$requestResult, this.$isLoading, composer, v_2.k(24577));
                return z7.y_2.a;
        }
    }

    public PhoneVerificationComposableLambda(PhoneVerificationFragment phoneVerificationFragment, boolean isLoading, J7.a_2 onClick, int changed) {
        this.kind = 0;
        this.this$0 = phoneVerificationFragment;
        this.$isLoading = isLoading;
        this.$requestResult = onClick;
    }

    public PhoneVerificationComposableLambda(String[] values, Map requestResult, boolean isLoading, int changed) {
        this.kind = 1;
        this.this$0 = values;
        this.$requestResult = requestResult;
        this.$isLoading = isLoading;
    }
}
