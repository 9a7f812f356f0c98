package com.tellefen.app.common;

/**
 * Forwards each install state update into the view model's installState holder.
 */
public final class HomeFragmentCallback implements a5.a_2 {
    public final HomeFragment.UpdateViewModel updateViewModel;

    public HomeFragmentCallback(HomeFragment.UpdateViewModel updateViewModel) {
        this.updateViewModel = updateViewModel;
    }

    @Override
    public final void a(Y4.a_2 state) {
        this.updateViewModel.installState.i(state);
    }
}
