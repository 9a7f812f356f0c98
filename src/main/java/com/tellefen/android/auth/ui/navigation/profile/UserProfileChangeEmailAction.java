/*
 * Starts one of the change-email view model's UI actions on the view model's scope, chosen by
 * kind: kind 0 runs changeEmailAction, and any other kind runs loadAction. The view model is
 * fetched from the fragment's viewModel on each invoke. Both branches pass null and 6 to
 * UiActionsKt.launchAction and return z7.y_2.a.
 */
package com.tellefen.android.auth.ui.navigation.profile;

import androidx.lifecycle.e0_2;

import com.tellefen.android.core.ui.UiActionsKt;

public final class UserProfileChangeEmailAction implements J7.a_2 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final UserProfileChangeEmailFragment fragment;

    /**
     * Any kind other than 0 acts as the load action, so no kind value is rejected.
     */
    public UserProfileChangeEmailAction(UserProfileChangeEmailFragment userProfileChangeEmailFragment, int kind) {
        this.kind = kind;
        this.fragment = userProfileChangeEmailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    UserProfileChangeEmailFragment.ChangeEmailViewModel viewModel = (UserProfileChangeEmailFragment.ChangeEmailViewModel) this.fragment.viewModel.getValue();
                    kotlinx.coroutines.CoroutineScope scope = e0_2.b(viewModel);
                    UiActionsKt.launchAction(viewModel.changeEmailAction, scope, null, 6);
                    return z7.y_2.a;
                }
            default:
                {
                    UserProfileChangeEmailFragment.ChangeEmailViewModel viewModel2 = (UserProfileChangeEmailFragment.ChangeEmailViewModel) this.fragment.viewModel.getValue();
                    kotlinx.coroutines.CoroutineScope scope = e0_2.b(viewModel2);
                    UiActionsKt.launchAction(viewModel2.loadAction, scope, null, 6);
                    return z7.y_2.a;
                }
        }
    }
}
