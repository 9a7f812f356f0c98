/*
 * Lets the user pick an image, crop it in a CropImageView and send the crop to
 * UploadPictureCoroutine together with the view model. onViewCreated first checks that the
 * required views exist and builds the binding. It then wires the choose button to a content
 * picker, whose result is loaded into the crop view. The save button crops on the main thread and
 * runs the upload on a background dispatcher in the view model's scope. The fragment observes
 * CropViewModel's result LiveData for the life of its view, and saveCompressedBitmap writes a
 * shrunken WebP file to app storage.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.canhub.cropper.CropImageView
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ActionClickListener
import questions.AllQuestionsBinding

/**
 * The view comes from the constructor argument, and binding is non-null only between onViewCreated
 * and onDestroyView.
 */
class UserProfileChangePictureFragment : Fragment(2131558430) {
    var binding: AllQuestionsBinding? = null
    /**
     * Scoped to the fragment by viewModels(), so this instance and its result survive view
     * recreation and configuration changes.
     */
    val viewModel: CropViewModel by viewModels()
    var progressDialog: ProgressDialogFragment? = null

    class CropViewModel : ViewModel() {
        /**
         * Starts in the pre-state wrapping DEFAULT, so an observer receives a value as soon as it
         * becomes active.
         */
        val result = MutableLiveData<UiState<Boolean, ServiceException>>(UiState.preState(UiState.DEFAULT))

        companion object {
            // Re-encodes the bitmap (at most 512x512) as WebP with falling quality until the file is about 50 kB or less
            fun CropViewModel.saveCompressedBitmap(bitmap: Bitmap) {
                // Quality steps through 100, 98, … down to 52. The pass at 52 leaves quality at
                // 50, which ends the loop, so at most 25 encodes run. For example, a 60 kB result
                // at 100 forces another pass at 98.
                var quality = 100

                var size = bitmap.byteCount.toLong()

                do {
                    // Each pass opens the same file name, and FileOutputStream truncates it, so
                    // only the last encode remains on disk.
                    val file = File(ApiClient.appContext().filesDir, "temp_profile_pic.webp")
                    val fileOutputStream = FileOutputStream(file)
                    // Width and height are each capped at 512 on their own, so a 300x800 bitmap
                    // becomes 300x512.
                    val bitmapToSave = Bitmap.createScaledBitmap(
                        bitmap,
                        512.coerceAtMost(bitmap.width),
                        512.coerceAtMost(bitmap.height),
                        true
                    )
                    // WEBP_LOSSY exists only from API 30; older versions use the deprecated WEBP
                    // format instead.
                    if (SDK_INT >= Build.VERSION_CODES.R) {
                        bitmapToSave.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, fileOutputStream)
                    } else {
                        @Suppress("DEPRECATION")
                        bitmapToSave.compress(Bitmap.CompressFormat.WEBP, quality, fileOutputStream)
                    }

                    fileOutputStream.flush()
                    fileOutputStream.close()

                    // The loop test uses integer division, so a file of 50,999 bytes counts as 50
                    // and stops the loop, while 51,000 bytes counts as 51 and continues.
                    size = file.length()

                    quality -= 2
                } while (size / 1000 > 50 && quality > 50)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view. Later
        // callbacks reach the views through binding?.let and so do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up the required child views; the first missing one is reported by its resource name
        var missingId = 2131361849
        // The LinearLayout is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131361849) != null) {
            missingId = 2131361959
            val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361959)
            if (firstButton != null) {
                missingId = 2131361966
                val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361966)
                if (secondButton != null) {
                    missingId = 2131362001
                    val cropView = ViewBindings.findChildViewById<CropImageView>(view, 2131362001)
                    if (cropView != null) {
                        // The root is cast to ConstraintLayout, so any other root type throws
                        // ClassCastException here.
                        binding = AllQuestionsBinding(view as ConstraintLayout, firstButton, secondButton, cropView, 2)
                        // Registered in onViewCreated, before the fragment starts, as the Activity
                        // Result API requires. The returned uri is loaded into the crop view
                        // asynchronously.
                        val uploadImageCallback = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                            binding?.let { (it.cropImageView as CropImageView).setImageUriAsync(uri) }
                        }
                        binding?.let {
                            (it.chooseButton as MaterialButton).setOnClickListener(ActionClickListener(2, uploadImageCallback))
                        }
                        binding?.let {
                            (it.saveButton as MaterialButton).setOnClickListener {
                                // The crop is taken in lifecycleScope on the main thread, and with
                                // no crop the click does nothing. The upload then runs in
                                // viewModelScope on Dispatchers.Default, so it keeps going across
                                // view destruction and configuration changes.
                                lifecycleScope.launch {
                                    val value = viewModel
                                    val croppedImage = (binding?.cropImageView as CropImageView?)?.getCroppedImage() ?: return@launch
                                    value.viewModelScope.launch(Dispatchers.Default) {
                                        UploadPictureCoroutine(value, croppedImage).invokeSuspend()
                                    }
                                }
                            }
                        }
                        // Opens the picker only on first creation, not again when the fragment is
                        // restored from saved state.
                        if (savedInstanceState == null) uploadImageCallback.launch("image/*")

                        // Bound to viewLifecycleOwner, so updates stop with the view and each
                        // recreated view registers one new observer.
                        viewModel.result.observe(viewLifecycleOwner, ProfileCallbackDispatcher(2, this))
                        return
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Crops the shown picture and uploads it (the save action the click listener starts). */
    class SaveCroppedImage(
        private val fragment: UserProfileChangePictureFragment,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Unlike the click handler, withContext suspends the caller until the upload finishes. A
         * missing binding or crop returns before any work is done.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            val cropped = fragment.binding?.cropImageView?.getCroppedImage() ?: return
            withContext(Dispatchers.Default) { UploadPictureCoroutine(fragment.viewModel, cropped).invokeSuspend() }
        }
    }

}
