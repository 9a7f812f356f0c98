/*
 * Provides the bookmark preview fragment's options menu. The menu resource comes from the
 * fragment's layoutId, and only the changeLanguage item is handled: it shows a new language dialog
 * and stores it on the fragment. Any other item returns false, leaving it unconsumed.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog

class BookmarkMenuProvider(
    private val fragment: BookmarkQuestionsPreviewFragment,
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(fragment.layoutId, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // no_op
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.changeLanguage -> {
                // The dialog stored earlier is dismissed first, so only the newest one stays
                // tracked; allowing state loss lets this run even after state was saved.
                fragment.languageDialog?.dismissAllowingStateLoss()
                val changeLanguageDialog = ChangeLanguageDialog()
                changeLanguageDialog.show(
                    fragment.childFragmentManager, "changeLangDialog"
                )
                fragment.languageDialog = changeLanguageDialog
                true
            }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) {
        // no_op
    }
}
