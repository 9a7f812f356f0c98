/*
 * Wraps an optional delegate and runs it after preparing the argument, with the preparation chosen
 * by caseIndex at construction, and always returns Unit. Cases 0 and 1 apply NavigationHelper
 * defaults to a NavOptionsBuilder. Any other index fills a DesignDialog.DialogBuilder with error
 * content that depends on network state.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.keys.NavigationHelper
import network.NetworkChecker
import com.tellefen.android.design.views.DesignDialog

/**
 * @param caseIndex The index of the case used to dispatch the invoke method
 * @param delegate The delegate to invoke
 */
class DelegatingConfigurator(val caseIndex: Int, val delegate: Function1<Any?, Any?>?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0
                val navGraphBuilder = p as NavOptionsBuilder
                // The defaults are applied before the delegate runs, so whatever the delegate sets
                // is written after them. A null delegate throws at the !! below.
                NavigationHelper.applyDefaults(navGraphBuilder)
                delegate!!.invoke(navGraphBuilder)
                return Unit
            }
            1 -> {
                // Case 1
                val navGraphBuilder2 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navGraphBuilder2)
                delegate!!.invoke(navGraphBuilder2)
                return Unit
            }
            else -> {
                val dialogBuilder = p as DesignDialog.DialogBuilder
                dialogBuilder.icon = null
                dialogBuilder.title = null
                dialogBuilder.message = null
                // When online, this picks the close icon and the exam-load-error texts; when
                // offline, it picks the error-circle icon and the no-internet texts. The direct
                // icon, title and message are cleared before the resource ids are set.
                dialogBuilder.iconRes = if (NetworkChecker.isOnline()) com.tellefen.android.core.R.drawable.ic_close_24 else com.tellefen.android.core.R.drawable.ic_error_circle_24
                dialogBuilder.titleRes = if (NetworkChecker.isOnline()) com.tellefen.android.core.R.string.exam_load_error_title else com.tellefen.android.core.R.string.no_internet_dialog_title
                dialogBuilder.messageRes = if (NetworkChecker.isOnline()) com.tellefen.android.core.R.string.exam_load_error_message else com.tellefen.android.core.R.string.no_internet_dialog_message
                delegate!!.invoke(dialogBuilder)
                return Unit
            }
        }
    }
}
