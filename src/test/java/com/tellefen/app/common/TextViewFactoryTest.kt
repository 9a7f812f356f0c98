package com.tellefen.app.common

import androidx.appcompat.widget.AppCompatTextView
import androidx.test.core.app.ApplicationProvider
import com.tellefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The text views that the composables' AndroidView factories build (notes, notices, HTML text,
 * chart labels) take the app's Note text appearance, style 2132017722 as the code names it.
 */
@RunWith(RobolectricTestRunner::class)
class TextViewFactoryTest {
    @Test
    fun factoryTextViewsTakeTheNoteAppearance() {
        assertEquals(R.style.Note, 2132017722)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        context.setTheme(R.style.AppTheme)
        val view = PictureCallSuspend(4).invoke(context)
        assertTrue(view is AppCompatTextView)
        // Body2's letter spacing, which a plain text view does not have.
        assertEquals(0.0178571429f, (view as AppCompatTextView).letterSpacing, 1e-4f)
    }
}
