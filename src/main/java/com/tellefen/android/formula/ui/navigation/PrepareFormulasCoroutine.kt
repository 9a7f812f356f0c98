/*
 * Builds the formula HTML off the main thread, then replaces the fragment's container content with
 * one themed template web view that loads it, and hides the loader. The UI steps after the
 * background work run only while the coroutine is still active, and each step is skipped if the
 * fragment has no binding.
 */
package com.tellefen.android.formula.ui.navigation

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.formula.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.formula.Formula

internal suspend fun CoroutineScope.prepareFormulas(
    formulas: List<Formula>,
    fragment: FormulasFragment
) {
    // The language code for buildFormulasHtml is read from the view model's repository value.
    val ln = fragment.viewModel.repository.value
    val formulasHtml = withContext(Dispatchers.Default) { buildFormulasHtml(formulas, ln) }
    if (isActive) {
        fragment.binding?.let { binding ->
            for (i in 0 until binding.container.childCount) {
                val view = binding.container.getChildAt(i)
                // Existing web views are destroyed before removal so their resources are released,
                // not just detached.
                if (view is WebView) {
                    view.destroy()
                }
            }
        }

        fragment.binding?.container?.removeAllViews()
        fragment.binding?.let {
            // LayoutParams(-1, -1) sets MATCH_PARENT for both width and height.
            it.container.addView(
                TemplateWebView.Factory.create(fragment.requireContext()).apply {
                setBackgroundColor(Color.TRANSPARENT)
                template.apply {
                    isDarkTheme = fragment.requireContext().resources.getBoolean(R.bool.isNightMode)
                    // resolveThemeColor can return null: a missing contentColor throws here, while
                    // a missing framesColor falls back to a fixed color.
                    textColor = fragment.requireContext().resolveThemeColor(R.attr.contentColor)!!

                    this.backgroundColor = if (fragment.requireContext().resources.getBoolean(R.bool.isNightMode)) {
                        fragment.requireActivity()
                            .resolveThemeColor(R.attr.framesColor) ?: Color.parseColor("#121212")
                    } else {
                        Color.parseColor("#f1f1f1")
                    }
                    stylesheets.add("file:///android_asset/css/formula.css")
                    body = formulasHtml
                }
                loadTemplate()
            }, FrameLayout.LayoutParams(-1, -1))
        }
        fragment.binding?.loader?.visibility = View.GONE
    }
}
