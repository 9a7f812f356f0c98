/*
 * Checks the sign-up screen's field validation in a bare AppCompatActivity, with no backend
 * involved. A tap on sign-up with every field empty marks all three layouts. New text is then
 * typed and the main looper idled, and the errors follow the input: invalid entries stay marked
 * and valid ones are cleared.
 */
package com.tellefen.android.auth

import androidx.appcompat.app.AppCompatActivity
import com.tellefen.android.auth.ui.navigation.loginSignup.SignUpEmailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A4: the sign-up screen checks its fields before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class SignUpEmailFragmentTest {
    @Test
    fun emptyAndWeakFieldsAreMarkedAndValidOnesCleared() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = SignUpEmailFragment()
        // commitNow attaches the fragment synchronously, so binding is already set on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding!!

        b.signUpButton.performClick()
        assertNotNull(b.usernameLayout.error)
        assertNotNull(b.emailLayout.error)
        assertNotNull(b.passwordLayout.error)
        // An empty email gets the same message as a malformed one.
        assertEquals(activity.getString(R.string.error_invalid_email), b.emailLayout.error)

        // A username with a space, an address without @ and an all-lowercase password that has a
        // digit and a symbol are each still marked.
        b.usernameLayout.editText!!.setText("two words")
        b.emailLayout.editText!!.setText("not-an-email")
        b.passwordLayout.editText!!.setText("alllowercase1!")
        // Idling runs the validation posted by the text changes before the errors are read.
        ShadowLooper.idleMainLooper()
        assertNotNull(b.usernameLayout.error)
        assertNotNull(b.emailLayout.error)
        assertNotNull(b.passwordLayout.error)

        b.usernameLayout.editText!!.setText("asha")
        b.emailLayout.editText!!.setText("asha@mail.example")
        b.passwordLayout.editText!!.setText("Prep#2024a")
        ShadowLooper.idleMainLooper()
        assertNull(b.usernameLayout.error)
        assertNull(b.emailLayout.error)
        assertNull(b.passwordLayout.error)
    }
}
