package com.tellefen.android.auth.ui.navigation.profile

import android.graphics.Bitmap
import api.ApiClient
import com.tellefen.android.auth.AuthModule
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import java.io.File

/**
 * Uploads a cropped profile picture while reporting progress through the view model's result
 * LiveData: it posts loading, compresses the bitmap, uploads the temp file, and then posts success
 * or the ServiceException.
 */
class UploadPictureCoroutine(
    private val viewModel: UserProfileChangePictureFragment.CropViewModel,
    private val bitmap: Bitmap,
) {
    suspend fun invokeSuspend() {
        viewModel.result.postValue(UiState.loading())
        try {
            with(UserProfileChangePictureFragment.CropViewModel) { viewModel.saveCompressedBitmap(bitmap) }
            val file = File(ApiClient.context.filesDir, "temp_profile_pic.webp")
            AuthModule.uploadProfilePicture(file)
            // Deletion failures are swallowed so they cannot turn a finished upload into an error.
            runCatching { file.delete() }
            viewModel.result.postValue(UiState.success(true))
        } catch (e: ServiceException) {
            viewModel.result.postValue(UiState.error(e))
        }
    }
}
