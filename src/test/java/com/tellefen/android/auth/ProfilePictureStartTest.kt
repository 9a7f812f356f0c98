package com.tellefen.android.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangePictureFragment
import com.tellefen.app.common.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.AuthService
import testsupport.AppStart
import testsupport.Backend
import java.io.File

/**
 * A10 from the app's start: the profile's Change picture opens the cropper, the picker's answer is
 * a picture on the device, Save crops and uploads it and the server holds it as the user's picture.
 * The cropper asks EGL for the largest texture size, which Robolectric's native runtime cannot
 * answer; [DeviceTextures] answers as a device does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ProfilePictureStartTest.DeviceTextures::class],
    instrumentedPackages = ["com.canhub.cropper"],
)
class ProfilePictureStartTest {
    /** The cropper's texture-size query (BitmapUtils.getMaxTextureSize), answered as a device's GPU does. */
    @Implements(className = "com.canhub.cropper.BitmapUtils")
    class DeviceTextures {
        @Implementation
        fun getMaxTextureSize(): Int = 4096
    }

    @Test
    fun changeThePictureFromTheProfile() {
        AppStart.signIn()
        val home = AppStart.home()
        val server = Backend.server.service("auth.api.example") as AuthService
        val userId = server.userByEmail(AppStart.EMAIL)!!["id"] as String
        assertTrue(AppStart.until { home.binding.avatar.isShown })
        home.binding.avatar.performClick()
        assertTrue(AppStart.until { AppStart.route(home) == "auth-profile" })
        AppStart.idle(500)
        AppStart.click(home, "Change picture")
        assertTrue(AppStart.until { AppStart.route(home) == "auth-profile-change-picture" })

        // The picker the screen opens answers with a picture the user has on the device.
        val picked = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picked.intent.action)
        val file = File(home.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(AppStart.until { cropper(home)?.wholeImageRect != null })
        AppStart.capture("picture-cropper", home)

        AppStart.click(home, "Save")
        assertTrue(AppStart.until(20_000) { server.pictures[userId] != null && AppStart.route(home) == "auth-profile" })
        val picture = server.pictures[userId]!!
        assertEquals("RIFF", String(picture, 0, 4, Charsets.ISO_8859_1))
        assertEquals("WEBP", String(picture, 8, 4, Charsets.ISO_8859_1))
        val url = server.userByEmail(AppStart.EMAIL)!!["photoUrl"] as String
        assertTrue(AppStart.until { EGAuth.getCurrentUser()?.photoUrl == url })
    }

    /** A10 with the picker cancelled: Save, with no picture in the cropper, uploads nothing and the screen stays. */
    @Test
    fun saveWithNoPictureAfterCancellingThePicker() {
        AppStart.signIn()
        val home = AppStart.home()
        val server = Backend.server.service("auth.api.example") as AuthService
        val userId = server.userByEmail(AppStart.EMAIL)!!["id"] as String
        val before = server.pictures[userId]
        assertTrue(AppStart.until { home.binding.avatar.isShown })
        home.binding.avatar.performClick()
        assertTrue(AppStart.until { AppStart.route(home) == "auth-profile" })
        AppStart.idle(500)
        AppStart.click(home, "Change picture")
        assertTrue(AppStart.until { AppStart.route(home) == "auth-profile-change-picture" })
        val picked = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(picked.intent, Activity.RESULT_CANCELED, null)
        AppStart.click(home, "Save")
        AppStart.idle(1000)
        assertEquals("auth-profile-change-picture", AppStart.route(home))
        assertTrue(server.pictures[userId] === before)
    }

    /** The change-picture screen's cropper. */
    private fun cropper(home: HomeActivity) = (home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)
        ?.childFragmentManager?.primaryNavigationFragment as? UserProfileChangePictureFragment)?.binding?.cropImageView
}
