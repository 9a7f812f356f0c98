/*
 * Checks the phone screen's view model against the backend. When the screen opens, it must load
 * the default country and the supported list. If the server cannot be reached, both loads must end
 * in ERROR while the typed number still gets the +91 prefix. The default that EGAuth.Phone returns
 * must also be among its supported countries. Each test first initialises the app and starts the
 * backend. await polls a state value while idling the main looper, and finished counts SUCCESS or
 * ERROR as the end.
 */
package com.tellefen.android.auth

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationFragment
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer
import testsupport.Backend

/**
 * A6: the phone screen takes the number in the country the server picks as the default
 * (GET phone/default) and loads the supported countries (GET phone/supports) when it opens.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneCountriesTest {
    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        Backend.start()
    }

    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    /**
     * Passed to await as its done check, so a failed load is returned at once instead of waited on
     * until the timeout.
     */
    private fun finished(state: UiState<*, *>) = state.state == ViewState.SUCCESS || state.state == ViewState.ERROR

    @Test
    fun thePhoneScreenLoadsTheDefaultCountryAndTheSupportedOnes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, since commitNow attaches it and builds
        // its views synchronously.
        activity.setTheme(R.style.AppTheme)
        val fragment = PhoneVerificationFragment()
        fragment.arguments = bundleOf("email" to "p@mail.example", "token" to "t")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Taken from the attached fragment, whose loads began when it was added.
        val vm = fragment.getViewModel()

        val country = await({ vm.defaultInfo.value }, ::finished)
        assertEquals(ViewState.SUCCESS, country.state)
        assertEquals("IN", country.data!!.code)
        // the number typed is taken with the default country's dial code
        vm.phoneInput.value = "9833333333"
        assertEquals("+919833333333", vm.getFullPhoneNumber())

        val countries = await({ vm.countriesResult.value }, ::finished)
        assertEquals(ViewState.SUCCESS, countries.state)
        // The supported countries are compared in order, not just as a set.
        assertEquals(listOf("IN", "NP", "BD", "LK", "AE"), countries.data!!.map { it.code })
        assertTrue(countries.data!!.first { it.code == "NP" }.truecaller)
    }

    @Test
    fun anUnreachableServerEndsTheLoadsInErrorsAndTheNumberKeepsIndiasCode() {
        val backend = System.getProperty(api.ApiClient.BACKEND_PROPERTY)
        // Requests from here on go to a loopback port where nothing is expected to listen.
        System.setProperty(api.ApiClient.BACKEND_PROPERTY, "http://127.0.0.1:1")
        try {
            // Built directly, without a fragment, and after the property change, so its loads use
            // the unreachable address.
            val vm = PhoneVerificationFragment.PhoneVerificationViewModel()
            // five attempts at the default country, then its error is published
            val country = await({ vm.defaultInfo.value }, ::finished)
            assertEquals(ViewState.ERROR, country.state)
            // The published error keeps the I/O failure as its cause.
            assertTrue((country.error as com.tellefen.android.core.ServiceException).cause is java.io.IOException)
            assertEquals(ViewState.ERROR, await({ vm.countriesResult.value }, ::finished).state)
            vm.phoneInput.value = "9833333333"
            // With no default loaded, the full number still carries the +91 dial code.
            assertEquals("+919833333333", vm.getFullPhoneNumber())
        } finally {
            System.setProperty(api.ApiClient.BACKEND_PROPERTY, backend)
        }
    }

    @Test
    fun theServiceNamesTheDefaultCountryAmongTheSupportedOnes() {
        // Calls EGAuth.Phone directly under runBlocking, without the view model.
        val default = runBlocking { EGAuth.Phone.default() }
        val all = runBlocking { EGAuth.Phone.supports() }
        assertEquals("+91", default.dialCode)
        // contains compares by equals, so the default must equal one of the supported entries.
        assertTrue(all.contains(default))
    }
}
