/*
 * Builds a question's HTML and hosts it in a newly created web view inside the fragment's
 * container. The template gets its stylesheet, scripts and theme colours. A JS bridge is wired
 * with report, bookmark, verification and switch callbacks, stored on the fragment as jsBridge and
 * exposed to the page. After the view is added, a progress indicator is shown, and the bridge's
 * loaded listener hides it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.callbacks.SwitchCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationUiBuilder
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.pastyearquestion.models.PastYearQuestion as ExPastQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun QuestionFragment.prepare(
    scope: CoroutineScope,
    builder: QuestionHtmlBuilder,
    isDarkTheme: Boolean,
    question: ExPastQuestion,
) {
    val html = builder.build()
    // Stop here once the scope is no longer active, before any activity or view work is done.
    if (!scope.isActive) return

    val context = requireActivity().applicationContext
    val newWebView = TemplateWebView.Factory.create(context)

    newWebView.template.stylesheets.add("file:///android_asset/css/question.css")
    newWebView.template.scripts.add("file:///android_asset/js/question.js")
    newWebView.template.scripts.add("file:///android_asset/past-year-question/js/pyq.js")
    newWebView.template.isDarkTheme = isDarkTheme

    // Dark theme uses the resolved theme colour and falls back to a fixed dark grey if it cannot
    // be resolved; light theme always uses a fixed light grey.
    newWebView.template.backgroundColor = if (isDarkTheme) {
        requireActivity().resolveThemeColor(2130968891) ?: Color.parseColor("#121212")
    } else Color.parseColor("#f1f1f1")
    // The view's own background is cleared, so only the template carries a colour.
    newWebView.setBackgroundColor(Color.TRANSPARENT)

    if (isDarkTheme) newWebView.template.textColor = Color.WHITE

    // The language argument falls back to "en" when titleLive has no value, and the user state is
    // null when there is no practice session.
    val scriptInterface = QuestionJSInterface(
        requireParentFragment(), newWebView,
        question,
        viewModel.titleLive.value ?: "en",
        viewModel.practiceSession?.state?.userState,
        builder,
        { QuestionReportCallback(this, 1).invoke(it) },
        { QuestionBookmarkCallback(this, 1).invoke(it) },
        { PhoneVerificationUiBuilder(question, 1, this).invoke(it) },
        SwitchCallback(11, this)
    )
    // This hides the progress indicator that is shown at the end of this function; binding is
    // null-checked because the view may be gone by the time the page loads.
    scriptInterface.onLoadedListener = object : QuestionJSInterface.OnLoadedListener {
        override fun onLoaded() {
            binding?.progress?.isVisible = false
        }
    }

    jsBridge = scriptInterface

    // On first display, the shared question object is flipped from NOT_SEEN to SEEN and the bridge
    // refreshes its view; other states are left unchanged.
    if (question.userState.state == QuestionState.NOT_SEEN) {
        question.userState.state = QuestionState.SEEN
        scriptInterface.refreshView(false)
    }

    // The bridge is registered before loading so the page's scripts can reach it under the name
    // Android, since interfaces take effect on the next page load.
    newWebView.addJavascriptInterface(scriptInterface, "Android")

    webView = newWebView
    webView?.template?.body = html
    webView?.loadTemplate()

    // Index 0 places the web view beneath the container's existing children.
    binding?.webViewContainer?.addView(
        webView,
        0,
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    )
    binding?.progress?.isVisible = true
}
