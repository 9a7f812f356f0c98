package com.tellefen.android.auth.ui.navigation.profile;

public final class UserProfileAction implements J7.a_2 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final UserProfileFragment this$0;

    public UserProfileAction(UserProfileFragment userProfileFragment, int kind) {
        this.kind = kind;
        this.this$0 = userProfileFragment;
    }

    @Override
    public final Object invoke() {
        UserProfileFragment userProfileFragment = this.this$0;
        // Kind 0 returns a TokenClient for the context. Kind 1 passes "auth-profile-change-picture" and
        // F2.a_2(6) to F2.f_2.a. Any other kind passes "auth-profile-change-email" to F2.f_2.b.
        switch (this.kind) {
            case 0:
                return new TokenClient(userProfileFragment.requireContext());
            case 1:
                F2.f_2.a(N.c_2.m(userProfileFragment), "auth-profile-change-picture", new F2.a_2(6));
                return z7.y_2.a;
            default:
                F2.f_2.b(N.c_2.m(userProfileFragment), "auth-profile-change-email");
                return z7.y_2.a;
        }
    }
}
