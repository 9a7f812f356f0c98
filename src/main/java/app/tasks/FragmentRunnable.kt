package app.tasks

import android.view.View
import androidx.fragment.app.Fragment
import com.tellefen.android.theory.R

/**
 * Work posted to a screen's view thread, chosen by [kind]: 13 hides the note viewer's loading bar
 * once the note's page has loaded.
 */
class FragmentRunnable(private val kind: Int, private val fragment: Fragment) : Runnable {
    override fun run() {
        when (kind) {
            13 -> fragment.view?.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
            else -> throw IllegalArgumentException("No fragment task of kind $kind")
        }
    }
}
