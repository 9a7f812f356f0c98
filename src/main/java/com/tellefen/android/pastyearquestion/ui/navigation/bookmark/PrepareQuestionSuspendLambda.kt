/*
 * Builds the question's HTML and then creates a web view from the application context. It
 * configures the view's template with a stylesheet, scripts and theme colours, wires a JavaScript
 * bridge, renders the HTML and inserts the view into the fragment's container. The fragment's
 * webView field is the shared state: it is set first, then read back for the bridge, the content
 * and the insertion. When the bridge reports that loading has finished, QuestionPreviewListener
 * calls publishNote(false) on the fragment.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.graphics.Color
import android.view.ViewGroup
import callbacks.FragmentCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.metadata.ui.common.LazyListContent
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PrepareQuestionSuspendLambda(
    private val builder: QuestionHtmlBuilder,
    private val fragment: BookmarkQuestionsPreviewFragment.SingleQuestionFragment,
    private val exPastQuestion: PastYearQuestion,
    private val isDarkTheme: Boolean
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val html = builder.build()
        // If the scope was cancelled while the HTML was being built, it stops before any view is
        // created.
        if (!coroutineScope.isActive) {
            return
        }
        val applicationContext = fragment.requireActivity().applicationContext
        val webView = TemplateWebView.Factory.create(applicationContext)
        // These paths load from the app's assets folder.
        webView.template.cssFiles.add("file:///android_asset/css/question.css")
        webView.template.jsFiles.add("file:///android_asset/js/question.js")
        webView.template.jsFiles.add("file:///android_asset/past-year-question/js/pyq.js")
        webView.template.isDarkTheme = isDarkTheme
        val template = webView.template
        // In the dark theme this starts at #121212 and is replaced by the resolved theme colour
        // when one exists. The light theme always uses #f1f1f1.
        var backgroundColor: Int
        if (isDarkTheme) {
            val activity = fragment.requireActivity()
            // The theme colour wins over the fixed dark fallback when it resolves
            backgroundColor = Color.parseColor("#121212")
            val themeColor = activity.resolveThemeColor(2130968891)
            if (themeColor != null) {
                backgroundColor = themeColor
            }
        } else {
            backgroundColor = Color.parseColor("#f1f1f1")
        }
        template.backgroundColorHex = backgroundColor
        // A colour int of 0 is fully transparent, so the view paints no colour under the
        // template's background.
        webView.setBackgroundColor(0)
        if (isDarkTheme) {
            // -1 is opaque white as an ARGB int, and the light theme leaves the text colour unset
            // here.
            webView.template.textColor = -1
        }
        fragment.webView = webView

        val currentWebView = fragment.webView
        // The bridge is wired only when the field reads back non-null. Content is still set and
        // rendered through the null-safe calls below.
        if (currentWebView != null) {
            val parentFragment = fragment.requireParentFragment()
            val templateWebView = fragment.webView!!
            // When the view model has no language value, it uses "en".
            val language = fragment.viewModel.language.value ?: "en"
            val fragmentCallback = FragmentCallback(8, fragment)
            val questionCallback = LoginSignupLambda(exPastQuestion, 5, fragment)
            val questionContent = LazyListContent(fragment, 2, exPastQuestion)
            val jsInterface = QuestionJSInterface(
                parentFragment,
                templateWebView,
                exPastQuestion,
                language,
                builder = builder,
                fragmentCallback = fragmentCallback,
                questionCallback = questionCallback,
                questionContent = questionContent
            )
            jsInterface.onLoadedListener = QuestionPreviewListener(fragment)
            fragment.jsInterface = jsInterface
            // Page scripts see the bridge as "Android". It is added before setContent and render
            // because WebView exposes an added interface only to pages loaded afterwards.
            currentWebView.addJavascriptInterface(jsInterface, "Android")
        }
        fragment.webView?.template?.setContent(html)
        fragment.webView?.render()
        // The view goes in at index 0, so the container's other children draw on top of it, and -1
        // is MATCH_PARENT for both sides. If binding is null, the view is not added.
        fragment.binding?.container?.addView(
            fragment.webView,
            0,
            ViewGroup.LayoutParams(-1, -1)
        )
    }

    /**
     * Gets the bridge's loaded callback and calls publishNote(false) on the fragment that was
     * passed in.
     */
    class QuestionPreviewListener(
        val fragment: BookmarkQuestionsPreviewFragment.SingleQuestionFragment
    ) : QuestionJSInterface.OnLoadedListener {
        override fun onLoaded() {
            fragment.publishNote(false)
        }
    }
}
