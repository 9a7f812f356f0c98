/*
 * Tests QuitTestDialog shown inside a host DialogFragment that stands in for the running test.
 * showSheet shows the host first and then the sheet in the host's child fragment manager. Each
 * test clicks one button, idles the main looper, and checks the callback count and which fragments
 * are still added.
 */
package com.tellefen.android.pastyearquestion.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.tellefen.android.pastyearquestion.ui.dialogs.QuitTestDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** P6: quitting a test asks first; confirming ends the test, cancelling keeps it. */
@RunWith(RobolectricTestRunner::class)
class QuitTestDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val host = DialogFragment()
    /**
     * Counts dismissCallback calls: confirming expects one, cancelling expects none.
     */
    private var quits = 0

    private fun showSheet(): QuitTestDialog {
        // The host is shown first so that its childFragmentManager is attached before the sheet
        // uses it.
        host.showNow(activity.supportFragmentManager, "test")
        val sheet = QuitTestDialog().apply { dismissCallback = { quits++ } }
        sheet.showNow(host.childFragmentManager, "quit")
        return sheet
    }

    @Test
    fun confirmingQuitEndsTheTest() {
        val sheet = showSheet()
        sheet.binding!!.submit!!.performClick()
        // Runs queued main-looper work so the click's dismissals finish before the assertions.
        ShadowLooper.idleMainLooper()
        assertEquals(1, quits)
        assertFalse(host.isAdded)
    }

    @Test
    fun cancellingKeepsTheTest() {
        val sheet = showSheet()
        sheet.binding!!.cancel!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, quits)
        assertFalse(sheet.isAdded)
        assertTrue(host.isAdded)
    }
}
