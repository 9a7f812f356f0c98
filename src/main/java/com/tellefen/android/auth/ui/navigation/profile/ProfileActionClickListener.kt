package com.tellefen.android.auth.ui.navigation.profile

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.pastyearquestion.models.SingleGroupAnalysis
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Routes a click to one of four targets chosen by an integer action code, casting target and
 * argument to the types each code expects; a mismatched pair throws ClassCastException at click
 * time.
 */
class ProfileActionClickListener(private val target: Any, private val action: Int, private val argument: Any?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.action) {
            0 -> {
                val fragment = this.target as UserProfileChangePasswordFragment
                // Posting defers resendOtp to the fragment view's message queue; if the view is
                // already gone, view is null and nothing is sent.
                fragment.view?.post {
                    fragment.resendOtp(this.argument as String)
                }
            }
            1 -> {
                val dialog = this.target as DesignDialog
                // The dialog is dismissed before the callback runs, so the callback receives a
                // dismissed dialog.
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (this.argument as (DesignDialog) -> Unit).invoke(dialog)
            }
            2 -> {
                val adapter = this.target as ChangeLanguageDialog.LanguageAdapter
                val language = this.argument as String
                // Clicking the language that is already selected does nothing.
                if (adapter.selectedLanguage != language) {
                    adapter.onLanguageSelected.invoke(language)
                }
            }
            else -> {
                val fragment = this.target as TestAnalysisGroupFragment.SingleGroupFragment
                val group = this.argument as SingleGroupAnalysis
                // The IO task runs in the view's lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    TestAnalysisGroupFragment.SingleGroupFragment.PreviewItemTask(fragment, group)()
                }
            }
        }
    }
}
