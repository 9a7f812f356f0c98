package handlers

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/**
 * A toolbar's menu clicks, handled for the screen [target] by [kind]: 9 is the note viewer, whose
 * only item opens the notes' navigation tree in the end drawer.
 */
class MenuItemHandler(private val kind: Int, private val target: Any) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        9 -> {
            ((target as Fragment).requireView() as DrawerLayout).openDrawer(GravityCompat.END)
            true
        }
        else -> false
    }
}
