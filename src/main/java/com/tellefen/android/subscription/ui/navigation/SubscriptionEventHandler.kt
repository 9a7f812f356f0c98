/*
 * Routes callbacks from several screens through one function object: the integer `targetId` picks
 * a branch, `lambda` holds the object that branch acts on, and `value` is the argument passed when
 * the callback runs. The branches cover these cases: a gift-card redemption result, a syllabus
 * refetch, a test-finished error message, a plain LiveData write, the web view that lists a book
 * chapter's questions, an error-dialog builder setup, in-app update info, a diagonal gradient
 * draw, and a pass dialog that closes on success. Each branch casts both `lambda` and `value` to
 * its own types. So the code that creates a handler must pair each `targetId` with matching
 * objects, or the cast throws `ClassCastException`.
 */
package com.tellefen.android.subscription.ui.navigation

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.metadata.ui.common.LazyListContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import com.tellefen.android.syllabus.ui.navigation.SyllabusViewFragment
import com.tellefen.android.tests.ui.dialogs.DialogAction
import com.tellefen.android.tests.ui.dialogs.TestFinishedDialog
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.theory.models.BookQuestion
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.tellefen.app.R
import com.tellefen.app.common.HomeFragment
import com.tellefen.app.common.dialogs.PassRequiredDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import uistate.hasError
import uistate.isSuccess

/**
 * The pairing of `targetId` with the type of `lambda` is fixed when the handler is constructed;
 * `invoke` only reads both, so one instance always takes the same branch.
 */
class SubscriptionEventHandler(val targetId: Int, val lambda: Any?) : Function1<Any, Unit> {
    override operator fun invoke(value: Any) {
        // Ids 0 to 7 have their own branch, and every other id, including negative ones, falls to
        // the `else` branch.
        when (targetId) {
            0 -> {
                val result = value as UiState<*, *>
                val currentLambda = lambda as RedeemGiftCardFragment
                // Only success and error states act here; any other state, such as loading, leaves
                // the screen untouched.
                if (result.isSuccess()) {
                    // The coroutine is started in the view model's scope, not the fragment's, so
                    // it is not tied to this fragment's view.
                    currentLambda.viewModel.viewModelScope.launch(
                        block = RedeemGiftCardFragment.RedeemGiftCardFragmentLambda(2, null)
                    )

                    Toast.makeText(
                        currentLambda.requireContext(),
                        "Successful",
                        Toast.LENGTH_LONG
                    ).show()
                    // After the success toast is shown, the redeem screen is popped off the back
                    // stack.
                    currentLambda.findNavController().popBackStack()
                } else if (result.hasError()) {
                    // Shows the message carried by the `ServiceException`, falling back to the
                    // generic retry string when the error or its message is null.
                    Toast.makeText(
                        currentLambda.requireContext(),
                        (result.error as ServiceException?)?.message
                            ?: currentLambda.getString(R.string.something_went_wrong_please_try_again),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            1 -> {
                lambda as SyllabusViewFragment
                // Requires the fragment's arguments to contain a non-null "id" string;
                // `requireArguments` or `!!` throws otherwise.
                lambda.viewModel.fetchSyllabus(lambda.requireArguments().getString("id")!!)
            }
            2 -> {
                (lambda as TestFinishedDialog).errorMessage.value = value as String
                // The received text becomes the dialog's error message, and the submitting flag is
                // cleared so the dialog leaves its in-progress state.
                lambda.submitting.value = false
            }
            3 -> {
                (lambda as MutableLiveData<String>).value = value as String
            }
            4 -> {
                val result = value as UiState<List<BookQuestion>, *>
                val currentLambda = lambda as BookChapterQuestionsListFragment
                // The error dialog is dismissed for every incoming state, so a later loading or
                // success state hides an earlier failure.
                currentLambda.errorController.value.dismiss()
                if (result.isSuccess()) {
                    val binding = currentLambda.binding
                    // With a null binding, for example after the view is gone, a success state
                    // changes nothing.
                    if (binding != null) {
                        val flView = binding.root as FrameLayout

                        // Drop any previous web view before adding a fresh one
                        for (i in flView.childCount - 1 downTo 0) {
                            // Walking from the last index down means each `removeView` only shifts
                            // children that were already visited.
                            val child = flView.getChildAt(i)
                            if (child is TemplateWebView) {
                                // The old page loses the "Android" bridge and is destroyed before
                                // removal, so only the new view below keeps the bridge.
                                child.removeJavascriptInterface("Android")
                                child.destroy()
                                flView.removeView(child)
                            }
                        }

                        val webView = TemplateWebView.Factory.create(currentLambda.requireContext())
                        // 0 is a fully transparent ARGB color, so the fragment's own background
                        // shows behind the page.
                        webView.setBackgroundColor(0)
                        // The bridge gets the loaded questions, or an empty list when `data` is
                        // null, plus four callbacks bound to this fragment, and it is exposed to
                        // page scripts under the same "Android" name that the loop above removes.
                        webView.addJavascriptInterface(
                            BookChapterQuestionsListFragment.QuestionsJsBridge(
                                result.data ?: emptyList(),
                                { id: String -> ProfileCallbackDispatcher(
                                    23,
                                    currentLambda
                                )(id); Unit }, DispatchingAction(
                                    15,
                                    currentLambda
                                ), { NavigationDispatchLambda(
                                    9,
                                    currentLambda
                                )() as String }, { ChapterAction(
                                    13,
                                    currentLambda
                                )(); Unit }
                            ), "Android"
                        )
                        // The page starts loading before the view is attached; once added, it
                        // fills the whole `FrameLayout`.
                        webView.loadUrl("https://templates.example/books/question_list/")
                        flView.addView(
                            webView,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                } else if (result.hasError()) {
                    // On failure the progress indicator is hidden, but only while a binding
                    // exists.
                    val binding = currentLambda.binding
                    if (binding != null) {
                        (binding.progressIndicator as CircularProgressIndicator).visibility = View.GONE
                    }
                    // The same error controller dismissed above has its builder configured by
                    // `LazyListContent` and is then shown.
                    currentLambda.errorController.value.also { dialog ->
                        LazyListContent(
                            result,
                            10,
                            currentLambda
                        )(dialog.builder) }.show()
                }
            }
            5 -> {
                val lambda1 = lambda as TrackingChapterFragment

                // The builder is configured in place: it gets the enrichment certificate title and
                // a retry action that runs `DialogAction` for this fragment.
                val builderApply = value as DesignDialog.ErrorControllerBuilder
                builderApply.titleRes = R.string.enrichment_certificate
                builderApply.retry = { DialogAction(10, lambda1)() }
            }
            6 -> {
                val appUpdateInfo = value as AppUpdateInfo
                // A finished download is always published. Otherwise info is published only when
                // an update is available and the flexible type is allowed. In any other case
                // `updateInfo` keeps its previous value.
                if (appUpdateInfo.installStatus() != InstallStatus.DOWNLOADED) {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        (lambda as HomeFragment.UpdateViewModel).updateInfo.value = appUpdateInfo
                    }
                } else {
                    (lambda as HomeFragment.UpdateViewModel).updateInfo.value = appUpdateInfo
                }
            }
            7 -> {
                // Diagonal gradient at 45 degrees, clamped to the drawing bounds
                val rad = Math.PI / 4
                // For π/4, cos and sin are both about 0.7071, so the offset points equally right
                // and down in drawing coordinates.
                val offsetX = cos(rad).toFloat()
                val offsetY = sin(rad).toFloat()
                with(value as DrawScope) {
                    // The radius is half the diagonal: a 300×400 area has a 500 diagonal, so the
                    // radius is 250 and the offset is about (176.8, 176.8) from the center (150,
                    // 200).
                    val radius =
                        sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
                    val gradientCenter = center + Offset(offsetX * radius, offsetY * radius)
                    // Continuing the example, the gradient center (326.8, 376.8) clamps x to 300,
                    // and y becomes 400 − 376.8 = 23.2, giving an end point of (300, 23.2) near
                    // the top right.
                    val endPoint = Offset(
                        gradientCenter.x.coerceAtLeast(0f).coerceAtMost(size.width),
                        size.height - gradientCenter.y.coerceAtLeast(0f).coerceAtMost(size.height)
                    )
                    // The start point mirrors the end point through the middle of the area, (0,
                    // 376.8) in the example, so the gradient runs from bottom left to top right.
                    val startPoint = Offset(size.width, size.height) - endPoint
                    // The colors come from `lambda`, and the rectangle covers the whole draw area.
                    drawRect(
                        brush = Brush.linearGradient(
                            colors = lambda as List<Color>,
                            start = startPoint,
                            end = endPoint
                        ),
                        size = size
                    )
                }
            }
            else -> {
                // Only a success state closes the dialog; `dismissAllowingStateLoss` lets this
                // happen even after the host's state has been saved.
                val result = value as UiState<*, *>
                if (result.isSuccess()) {
                    (lambda as PassRequiredDialog).dismissAllowingStateLoss()
                }
            }
        }
    }

}
