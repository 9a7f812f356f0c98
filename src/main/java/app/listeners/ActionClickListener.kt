/*
 * Handles clicks for many screens with a single View.OnClickListener that branches on the integer
 * kind and casts source to the type that branch expects. Each caller must pair a kind with a
 * source of the matching type, or the cast throws ClassCastException on click. The branches clear
 * an input, build and send a sign-up request, open an image picker, dismiss a dialog, navigate
 * back, or step a count, note or question forward. Any kind other than 0 to 9 falls to the last
 * branch.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.keys.NavigationHelper
import authmodels.CreateEmailValidateRequest
import app.result.ContentLauncher
import com.tellefen.android.auth.ui.navigation.loginSignup.SignUpEmailFragment
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import com.tellefen.android.theory.models.BookQuestion
import com.tellefen.android.theory.ui.ViewNotesFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class ActionClickListener(val kind: Int, val source: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (source as InfoCallSuspend).run {
                val input = inputField
                // Clearing and the onInputCleared callback both run only when the input field
                // exists.
                if (input != null) {
                    input.text?.clear()
                    onInputCleared()
                }
            }
            1 -> (source as SignUpEmailFragment).run {
                // A blank or non-numeric field makes toInt throw, so a toast is shown and nothing
                // else runs.
                try {
                    val day = binding?.dayInput?.editText?.text ?: ""
                    val month = binding?.monthInput?.editText?.text ?: ""
                    val year = binding?.yearInput?.editText?.text ?: ""
                    val cal = Calendar.getInstance()
                    cal[Calendar.DATE] = day.toString().toInt()
                    // Calendar months start at zero, so an entered 3 is stored as 2, which is
                    // March.
                    cal[Calendar.MONTH] = month.toString().toInt() - 1
                    cal[Calendar.YEAR] = year.toString().toInt()
                    lastInputDate = cal.time
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Please enter valid date of birth", Toast.LENGTH_SHORT).show()
                    return@run
                }
                // The || chain stops at the first failing validator, so later validators don't run
                // and no request is sent.
                if (!validatePassword() || !validateRetypedPassword() || !validateEmail() || !validateUsername() || !validatePasswordsMatch()) return@run
                val username = binding?.usernameInput?.editText?.text?.toString() ?: ""
                val email = binding?.emailInput?.editText?.text?.toString() ?: ""
                val password = binding?.passwordInput?.editText?.text?.toString() ?: ""
                // The checked chip id is compared with each chip, and the third string is used
                // when neither chip is checked.
                val gender = if (binding?.heChip?.id == binding?.genderChipGroup?.checkedChipId) getString(2131951717) else if (binding?.sheChip?.id == binding?.genderChipGroup?.checkedChipId) getString(2131951708) else getString(2131951726)
                val countryCode = binding?.countryCodeInput?.editText?.text?.toString() ?: ""
                // The Z is a literal letter: the time uses the device's default zone and is not
                // converted to UTC.
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
                var inputDate: String? = ""
                try {
                    inputDate = lastInputDate?.let { inputFormat.format(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Gender is lowercased and spaces are removed from the country code, so "+1 23"
                // becomes "+123". A null date becomes an empty string.
                val request = CreateEmailValidateRequest(username, email, gender.lowercase(Locale.ROOT), password, countryCode.replace(" ", ""), inputDate ?: "")
                // Show the loading state before sending the sign-up request
                viewModel.signUpState.postValue(UiState.loading())
                viewModel.viewModelScope.launch {
                    viewModel.signUp(request)
                }
            }
            2 -> (source as ContentLauncher).launch("image/*")
            3 -> (source as ChangeLanguageDialog).dismissAllowingStateLoss()
            4 -> {
                NavigationHelper.navController(source as SubjectsAndPapersFragment).navigateUp()
            }
            5 -> (source as BookmarkGroupsFragment).run {
                // navigateUp returns false when there is nothing to pop, and then the whole
                // activity is finished instead.
                if (!NavigationHelper.navController(this).navigateUp()) {
                    requireActivity().finish()
                }
            }
            6 -> {
                (source as LiteTestFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            7 -> {
                NavigationHelper.navController(source as TestAnalysisGroupFragment).navigateUp()
            }
            8 -> (source as TestAnalysisPreviewFragment).run {
                // Adds one to the current count, so 2 becomes 3.
                viewModel.resultCount.value = viewModel.resultCount.value!! + 1
            }
            9 -> (source as ViewNotesFragment).run {
                // Does nothing when there is no next note id.
                viewModel.nextNoteId?.let { viewModel.loadNote(it, false) }
            }
            else -> (source as BookChapterQuestionsFragment).run {
                val liveData = questionsLiveData
                val list = questions
                val value = liveData.value as BookQuestion?
                val state = value?.userState
                // With no current question or no user state the index is 0, so the list's second
                // item is shown, not its first. Past the end, getOrNull yields null: position 9 in
                // a ten-item list sets the value to null.
                val index = if (value == null || state == null) 0 else state.position
                liveData.value = list.getOrNull(index + 1)
            }
        }
    }
}
