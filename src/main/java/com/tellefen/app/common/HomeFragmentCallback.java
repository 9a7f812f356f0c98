/*
 * Passes each install state update from the Play in-app update listener into the update view
 * model's state holder, so whatever observes that state gets the latest InstallState.
 */
package com.tellefen.app.common;

public final class HomeFragmentCallback implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final HomeFragment.UpdateViewModel updateViewModel;

    public HomeFragmentCallback(HomeFragment.UpdateViewModel updateViewModel) {
        this.updateViewModel = updateViewModel;
    }

    @Override
    public final void onStateUpdate(com.google.android.play.core.install.InstallState state) {
        this.updateViewModel.getState().setValue(state);
    }
}
