/*
 * Shows a bottom sheet that either creates a bookmark group or renames the one passed under the
 * "group" argument. onCreateView inflates the layout, then onViewCreated builds the binding from
 * it, prefills the name field and wires the save button to run saveButtonClick in the lifecycle
 * scope. saveButtonClick checks the name, calls the repository, then reloads groups through the
 * view model shared with the parent fragment, runs onSaved and dismisses. The binding exists only
 * from onViewCreated until onDestroyView, so every use goes through a safe call.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.google.android.material.textfield.TextInputEditText
import databinding.NewBookmarkGroupBinding
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import api.ApiClient
import java.util.Calendar
import java.util.UUID
import kotlin.coroutines.coroutineContext

internal class NewBookmarkGroupDialog : EGBottomSheetDialogFragment() {
    @JvmField
    var onSaved: () -> Unit = {}
    /**
     * Scoped to the parent fragment so that the reload reaches the groups list the parent shows;
     * requireParentFragment throws if the dialog is not attached as a child fragment, and this is
     * first read at the loadGroups call.
     */
    private val viewModel: Lazy<BookmarkGroupsFragment.GroupsViewModel> =
        viewModels(ownerProducer = { requireParentFragment() })

    internal var binding: NewBookmarkGroupBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.new_bookmark_group, container, false)
    }

    override fun onDestroyView() {
        // Clears focus while the views still exist; the binding is nulled only after super, so any
        // code still running later sees null instead of dead views.
        binding?.nameInput?.clearFocus()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the layout's views, failing on any missing one
        val saveButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362039) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362039)))
        val nameInput = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362056) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362056)))
        val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362498) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362498)))
        binding = NewBookmarkGroupBinding(view as LinearLayout, saveButton, nameInput, toolbar)
        // Any non-null arguments bundle sets this title, even one without "group"; in that case
        // groupArgument returns null and saving creates a new group.
        if (arguments != null) {
            binding?.toolbar?.title = "Update Group"
        }
        binding?.nameInput?.setText(groupArgument()?.title)
        binding?.nameInput?.let {
            // Puts the cursor after the prefilled title, for example at 5 for "Maths"; with no
            // text it goes to 0.
            it.setSelection(it.text?.toString()?.length ?: 0)
        }

        binding?.saveButton?.setOnClickListener {
            // The save runs in the fragment's lifecycleScope, so it is cancelled when the fragment
            // is destroyed.
            lifecycleScope.launch {
                saveButtonClick()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun groupArgument(): PastYearQuestionBookmarkGroup? {
        val arguments = arguments ?: return null
        if (!arguments.containsKey("group")) return null
        // API 33 and later use the typed overload; older versions fall back to the untyped getter,
        // which is why the deprecation warning is suppressed.
        return if (Build.VERSION.SDK_INT >= 33)
            arguments.getParcelable("group", PastYearQuestionBookmarkGroup::class.java)
        else
            arguments.getParcelable("group")
    }

    internal suspend fun saveButtonClick() {
        // Input of only whitespace, such as "   ", trims to empty, so the toast is shown and the
        // repository is not called; this trim also drops control characters.
        if (binding?.nameInput?.text == null || binding?.nameInput?.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding?.root?.post {
                Toast.makeText(
                    context,
                    "Please enter the title for the group",
                    Toast.LENGTH_LONG
                ).show()
            }
            return
        }
        val group = groupArgument()
        try {
            // With a group argument the existing groupId is kept and only the trimmed title
            // changes; otherwise a new group gets a random UUID and the current time.
            if (group != null)
                PastYearQuestionRepository.renamePaper(
                    group.groupId,
                    binding?.nameInput?.text?.toString()?.trim() ?: ""
                )
            else
                PastYearQuestionRepository.savePaper(
                    PastYearQuestionBookmarkGroup(
                        UUID.randomUUID().toString(),
                        binding?.nameInput?.text.toString().trim(),
                        Calendar.getInstance().time
                    ), false
                )
            binding?.root?.post {
                Toast.makeText(
                    context,
                    "Group saved successfully",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // The reload, onSaved and dismiss run only if the repository call returned without
            // throwing.
            viewModel.value.loadGroups(true)
            onSaved()
            dismiss()
        } catch (e: ServiceException) {
            // Only ServiceException is caught here; other exceptions leave the coroutine, and the
            // stack trace is printed only in debug builds.
            if (ApiClient.isDebug()) {
                e.printStackTrace()
            }
            // The error toast is skipped if the coroutine has already been cancelled.
            if (coroutineContext.isActive) {
                Toast.makeText(
                    requireContext(),
                    e.message ?: getString(R.string.something_went_wrong_title),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
