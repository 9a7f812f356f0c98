package views

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2

/**
 * Run when a question pager turns to another page: the page left behind may hold a focused
 * answer field, so its focus is cleared and the soft keyboard it opened is hidden.
 */
fun ViewPager2.handlePageSelected() {
    val focused = findFocus() ?: return
    focused.clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(focused.windowToken, 0)
}
