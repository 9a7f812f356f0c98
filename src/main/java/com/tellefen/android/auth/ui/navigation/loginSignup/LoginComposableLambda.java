/*
 * Adapts one of three composable calls to the two-argument invoke shape, chosen by kind: the
 * fragment's LoginErrorEffect with the stored error and email, LabeledItem, or LabeledContent. The
 * fields are shared across kinds, so this$0 holds either the LoginFragment or a Modifier, and
 * $authError holds the error, a ComposableLambda or a J7.q_2. The casts in invoke must match what
 * the constructor stored. The second argument of invoke is ignored, and every branch passes
 * v_2.k(1) rather than the changed value given to either constructor.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import com.tellefen.android.core.ServiceException;
import com.tellefen.android.tools.ui.LabeledItemsKt;

public final class LoginComposableLambda implements J7.p_2 {
    // Selects which of the merged composable calls this instance runs.
    public final int kind;
    public final Object this$0;
    public final Object $authError;
    public final String $email;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                String str = this.$email;
                ((LoginFragment) this.this$0).LoginErrorEffect((ServiceException) this.$authError, str, composer, v_2.k(1));
                return z7.y_2.a;
            case 1:
                LabeledItemsKt.LabeledItem(this.$email, (androidx.compose.ui.Modifier) this.this$0, (androidx.compose.runtime.internal.ComposableLambda) this.$authError, composer, v_2.k(1));
                return z7.y_2.a;
            default:
                int changed = v_2.k(1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.this$0;
                LabeledItemsKt.LabeledContent(this.$email, modifier, (J7.q_2) this.$authError, composer, changed);
                return z7.y_2.a;
        }
    }

    /**
     * This constructor always sets kind 0, and its changed argument is dropped.
     */
    public LoginComposableLambda(LoginFragment loginFragment, ServiceException serviceException, String email, int changed) {
        this.kind = 0;
        this.this$0 = loginFragment;
        this.$authError = serviceException;
        this.$email = email;
    }

    /**
     * For kind 1, content must be a ComposableLambda; for any other kind, a J7.q_2. A mismatch throws
     * ClassCastException only when invoke runs.
     */
    public LoginComposableLambda(String email, androidx.compose.ui.Modifier modifier, Object content, int changed, int kind) {
        this.kind = kind;
        this.$email = email;
        this.this$0 = modifier;
        this.$authError = content;
    }
}
