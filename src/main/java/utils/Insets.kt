package utils

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/** Pads the fragment's view so its content stays clear of the system bars and the keyboard. */
fun Fragment.setupInsets() {
    val view = requireView()
    val start = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        v.updatePadding(bottom = start + bars.bottom)
        insets
    }
}
