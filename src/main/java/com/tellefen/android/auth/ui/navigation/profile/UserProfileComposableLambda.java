/*
 * Re-invokes the fragment's ProfileField composable with the name, description, content, action,
 * cancel callback and flags captured at construction, ignoring the second argument of invoke.
 */
package com.tellefen.android.auth.ui.navigation.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

public final class UserProfileComposableLambda implements J7.p_2 {
    public final ComposableLambda $content;
    public final String $description;
    public final String $name;
    public final ComposableLambda $onAction;
    public final J7.a_2 $onCancel;
    public final int $$changed;
    public final int $$default;
    public final UserProfileFragment this$0;

    public UserProfileComposableLambda(UserProfileFragment userProfileFragment, String name, String description, ComposableLambda content, ComposableLambda onAction, J7.a_2 onCancel, int changed, int defaults) {
        this.this$0 = userProfileFragment;
        this.$name = name;
        this.$description = description;
        this.$content = content;
        this.$onAction = onAction;
        this.$onCancel = onCancel;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed flags are ORed with 1 before v_2.k, so bit 0 is always set (for
        // example, 4 becomes 5), while $$default is passed through unchanged.
        this.this$0.ProfileField(this.$name, this.$description, this.$content, this.$onAction, this.$onCancel, composer, v_2.k(this.$$changed | 1), this.$$default);
        return z7.y_2.a;
    }
}
