/*
 * Serves two click handlers chosen by kind, with this$0 and $image holding different types for
 * each kind. Kind 0 belongs to the change-picture fragment, where $image must be an
 * ActivityResultLauncher of String. It launches with an image MIME filter when the crop view has
 * no image; otherwise it starts SaveCroppedImage on the fragment's lifecycle scope. Any other kind
 * treats this$0 as a MaterialTimePicker and $image as a MutableState, and stores the picked time
 * as hour:minute text. Mismatched types only fail, with a ClassCastException, when the view is
 * clicked.
 */
package com.tellefen.android.auth.ui.navigation.profile;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.canhub.cropper.CropImageView;
import com.tellefen.android.core.extensions.TimeFormatKt;
import com.google.android.material.timepicker.MaterialTimePicker;

import kotlinx.coroutines.BuildersKt;

import questions.AllQuestionsBinding;

public final class UserProfileClickListener implements View.OnClickListener {
    // Selects which of the merged listeners this instance runs.
    public final int kind;
    public final Object $image;
    public final Fragment this$0;

    public UserProfileClickListener(Fragment fragment, Object image, int kind) {
        this.kind = kind;
        this.this$0 = fragment;
        this.$image = image;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UserProfileChangePictureFragment userProfileChangePictureFragment = (UserProfileChangePictureFragment) this.this$0;
                AllQuestionsBinding allQuestionsBinding = userProfileChangePictureFragment.getBinding();
                // Without a loaded image, open the picker; otherwise save the cropped image.
                if ((allQuestionsBinding != null ? ((CropImageView) allQuestionsBinding.getCropImageView()).getImageUri() : null) == null) {
                    ((androidx.activity.result.ActivityResultLauncher<String>) this.$image).launch("image/*");
                    break;
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(userProfileChangePictureFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserProfileChangePictureFragment.SaveCroppedImage(userProfileChangePictureFragment, null));
                    break;
                }
            default:
                MaterialTimePicker materialTimePicker = (MaterialTimePicker) this.this$0;
                ((MutableState) this.$image).setValue(TimeFormatKt.padTwoDigits(materialTimePicker.getHour() % 24) + ":" + TimeFormatKt.padTwoDigits(materialTimePicker.getMinute()));
                break;
        }
    }
}
