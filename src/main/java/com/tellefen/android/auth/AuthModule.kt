package com.tellefen.android.auth

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Profile uploads of the auth service. */
object AuthModule {
    /**
     * Sends [file] (the compressed WebP picture) as the user's new profile picture, then reloads
     * the user so the screens show the new picture. Failures come as ServiceException.
     */
    suspend fun uploadProfilePicture(file: File) {
        val part = MultipartBody.Part.createFormData("picture", file.name, file.asRequestBody("image/webp".toMediaType()))
        EGAuth.safeCall { EGAuth.api.updateProfilePicture(part) }
        EGAuth.fetchCurrentUser()
    }
}
