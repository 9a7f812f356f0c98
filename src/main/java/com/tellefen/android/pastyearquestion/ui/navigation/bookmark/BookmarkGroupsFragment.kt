/*
 * Shows the user's bookmark groups as tabs over a swipeable pager, with one page per group, and
 * each page lists that group's bookmarked questions with Compose. The fragment collects a view
 * model's result state, which drives the progress bar, tab visibility, the pager adapter and which
 * toolbar menu is inflated. Every successful non-empty result rebuilds the adapter and reattaches
 * the tab mediator, so tab titles follow the new list. Toolbar actions open a dialog to create a
 * group or add to the selected group, or confirm deleting the selected group, and those last two
 * reload the groups when done. Each page copies its group id from its arguments in onCreate,
 * before its view model lazily builds the paged question list from that id.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.hasData
import com.tellefen.android.core.ui.isError
import com.tellefen.android.core.ui.isLoading
import com.tellefen.android.core.ui.isSuccess
import com.tellefen.android.design.views.StateView
import com.tellefen.android.design.views.showEmpty
import com.tellefen.android.design.views.showError
import com.tellefen.android.design.views.updateLoaderVisibility
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.lazyViewModelWith
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.BookmarkGroupDetails
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.databinding.BookmarkGroupsBinding
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.ui.dialogs.NewBookmarkGroupDialog
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BookmarkGroupsFragment : Fragment(R.layout.bookmark_groups),
    Toolbar.OnMenuItemClickListener {

    /**
     * The binding, confirmation dialog and tab mediator exist only between onViewCreated and
     * onDestroyView, where all three are released.
     */
    internal var binding: BookmarkGroupsBinding? = null
    private var alertDialog: AlertDialog? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Scoped to this fragment; each pager page reaches the same instance through
     * requireParentFragment.
     */
    val viewModel: BookmarkGroupsFragment.GroupsViewModel by viewModels()

    /**
     * Starts as the add-only menu and switches to add-plus-delete once a non-empty group list has
     * loaded.
     */
    @MenuRes
    private var menuResId: Int = R.menu.pyq_with_add
    /**
     * The container lookup goes through the nullable binding, so it returns null after
     * onDestroyView; the retry action forces a fresh load.
     */
    private val loader by lazyViewModelWith(
        StateView.Config(6837) { binding?.container },
        { viewModel.loadGroups(true) }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The mediator links the tab layout to the pager, so it is detached before both views go
        // away.
        tabMediator?.detach()
        tabMediator = null
        // Dismissed here so a confirmation dialog does not outlive the view it was opened from.
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BookmarkGroupsBinding.bind(view)
        // Progress 1f draws the drawer icon in its arrow form, used here as a white back button.
        val drawable = DrawerArrowDrawable(requireContext())
        drawable.color = Color.WHITE
        drawable.progress = 1f
        binding?.toolbar?.navigationIcon = drawable
        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewLifecycleOwner.repeatOnStarted {
            // collectLatest drops handling of an older state as soon as a newer one arrives.
            viewModel.groups.stateFlow.collectLatest { state ->
                binding?.progressBar?.visibility =
                    if (state.state.isLoading()) View.VISIBLE else View.GONE
                // Tabs show only for a successful, non-empty list; while loading, on error or with
                // zero groups they are hidden.
                binding?.tabLayout?.visibility =
                    if (state.state.isSuccess() && state.data?.isNotEmpty() == true) View.VISIBLE else View.GONE
                loader.updateLoaderVisibility()
                if (state.state.isSuccess()) {
                    if (state.data?.isNotEmpty() == true) {
                        // Each success builds a fresh adapter, so the previous mediator is
                        // detached first and a new one attached to the new adapter.
                        tabMediator?.detach()
                        binding?.viewPager?.adapter =
                            GroupPagerAdapter(this@BookmarkGroupsFragment).apply {
                                groups = state.data ?: emptyList()
                            }
                        // The tab at index p takes the title of the group at the same index, e.g.
                        // tab 0 shows data[0].title.
                        tabMediator =
                            TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, p ->
                                tab.text = state.data?.get(p)?.title
                            }
                        tabMediator?.attach()
                        // Keeps up to two pages on each side of the current one alive, so nearby
                        // groups keep their lists while swiping.
                        binding?.viewPager?.offscreenPageLimit = 2
                    } else loader.showEmpty()
                    // Reads the flow's current value: three loaded groups give the add-plus-delete
                    // menu, zero groups the add-only menu.
                    menuResId =
                        if (viewModel.groups.stateFlow.value.data?.isNotEmpty() == true) R.menu.pyq_with_add_delete
                        else R.menu.pyq_with_add
                    // Clearing first stops a second inflate from adding duplicate items.
                    binding?.toolbar?.menu?.clear()
                    binding?.toolbar?.inflateMenu(menuResId)
                    binding?.toolbar?.setOnMenuItemClickListener(this@BookmarkGroupsFragment)
                } else if (state.state.isError()) loader.showError(onRetry = { viewModel.loadGroups(true) })
            }
        }
    }

    /**
     * Always returns true, so every click counts as handled, including ids not listed below.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        item?.apply {
            when (itemId) {
                android.R.id.home -> requireActivity().onBackPressedDispatcher.onBackPressed()
                R.id.action_add -> NewBookmarkGroupDialog().show(childFragmentManager, "dialog")
                // Sends the group at the selected tab index under "group", e.g. with tab 1
                // selected groups[1]; if the adapter is not a GroupPagerAdapter, null is sent
                // instead.
                R.id.action_add_to -> {
                    binding?.let { b ->
                        NewBookmarkGroupDialog().apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "group",
                                    ((b.viewPager.adapter as? GroupPagerAdapter)?.groups)?.get(b.tabLayout.selectedTabPosition)
                                )
                            }
                            // Reload the groups once the dialog is gone
                            lifecycle.addObserver(object : LifecycleEventObserver {
                                // The observer removes itself after ON_DESTROY, so each dialog
                                // triggers exactly one reload.
                                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                    if (event == Lifecycle.Event.ON_DESTROY) {
                                        this@BookmarkGroupsFragment.viewModel.loadGroups(true)
                                        source.lifecycle.removeObserver(this)
                                    }
                                }
                            })
                            show(this@BookmarkGroupsFragment.childFragmentManager, "dialog")
                        }
                    }
                }
                R.id.action_delete -> {
                    binding?.let { b ->
                        ((b.viewPager.adapter as? GroupPagerAdapter)?.groups)?.get(b.tabLayout.selectedTabPosition)
                            ?.let { group ->
                                alertDialog?.let { if (it.isShowing) it.dismiss() }
                                // Any confirmation still showing is dismissed first, so only one
                                // is on screen at a time.
                                val builder = AlertDialog.Builder(requireContext())
                                builder.setTitle("Warning")
                                builder.setMessage("Do you want to delete \"${group.title}\" group? All questions belong to this group will be deleted! It can't be undone.")
                                builder.setPositiveButton("Yes") { _, _ ->
                                    deleteGroup(group)
                                }
                                builder.setNegativeButton("Cancel") { d, _ ->
                                    d.dismiss()
                                }
                                alertDialog = builder.create()
                                // Shown only while the fragment is still attached to its activity.
                                if (isAdded) alertDialog?.show()
                            }
                    }
                }
            }
        }
        return true
    }

    /**
     * Runs in the fragment's lifecycleScope, so it is cancelled with the fragment. The reload
     * starts only after the repository call returns, so the tabs reflect its outcome.
     */
    private fun deleteGroup(group: PastYearQuestionBookmarkGroup) {
        lifecycleScope.launch {
            PastYearQuestionRepository.deleteQuestionPaper(group.groupId)
            viewModel.loadGroups(true)
        }
    }

    /**
     * Loading starts in init, so the list begins loading as soon as the view model is created and
     * survives configuration changes.
     */
    class GroupsViewModel : ViewModel() {

        /**
         * Each load calls refreshPapers(false); the two scope parameters are ignored.
         */
        val groups = ResultViewModel<List<PastYearQuestionBookmarkGroup>>(
            scope = { _, _ ->
                PastYearQuestionRepository.refreshPapers(false)
            }
        )

        /**
         * With data already held, loadGroups(false) does nothing, while loadGroups(true) always
         * relaunches; without data, either call loads.
         */
        fun loadGroups(force: Boolean) {
            if (!groups.stateFlow.value.hasData || force) {
                groups.launchLoad(viewModelScope)
            }
        }

        init {
            loadGroups(false)
        }
    }

    /**
     * One pager page; it needs an "id" string argument, which onCreate copies into its view model
     * before any composition reads it.
     */
    class SingleGroupFragment : Fragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The !! throws if the page is created without "id"; GroupPagerAdapter always sets it.
            groupViewModel.groupId = requireArguments().getString("id")!!
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, i.e. to this fragment's
            // view rather than to window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    ScreenContent()
                }
            }
        }

        val groupViewModel: SingleGroupViewModel by viewModels()
        /**
         * Resolved from the hosting fragment, so it is the same GroupsViewModel the tabs use.
         */
        val parentViewModel: GroupsViewModel by viewModels(ownerProducer = { requireParentFragment() })

        /**
         * Outlives configuration changes, so listState keeps the scroll position across them.
         */
        class SingleGroupViewModel : ViewModel() {
            var groupId: String? = null
            val listState = LazyListState()
            // Built once on first access; groupId must already be set or the !! throws.
            val questions by lazy {
                PastYearQuestionRepository.bookmarkedQuestions(groupId!!)
            }
        }


        /** Opens the bookmarked [question] in the group's question preview, at that question. */
        fun openQuestion(question: BookmarkedQuestion) {
            // The navigation target is a deep-link URI whose last two path segments are the
            // question's groupId and questionId.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(
                android.net.Uri.parse("tellefen://past-questions/bookmark-questions/${question.groupId}/${question.questionId}")
            )
        }

        @Composable
        fun ScreenContent() {
            val pagingItems = groupViewModel.questions.collectAsLazyPagingItems()
            // Restarts when groupId changes; until the repository returns, the value stays null.
            val group = produceState<BookmarkGroupDetails?>(null, groupViewModel.groupId) {
                value = PastYearQuestionRepository.getGroupDetails(groupViewModel.groupId!!)
            }.value
            // Nothing is drawn until the group details have loaded, even if question pages are
            // already available.
            if (group != null) {
                Content(Modifier, pagingItems, group)
            }
        }

        @Composable
        fun Content(
            modifier: Modifier,
            pagingItems: LazyPagingItems<BookmarkedQuestion>,
            group: BookmarkGroupDetails
        ) {
            // Makes one row per current item count; each row is built by QuestionItemContent from
            // the paging items and this fragment.
            Surface(
                modifier = modifier.fillMaxSize(),
                content = {
                    LazyColumn { items(pagingItems.itemCount) { i -> QuestionItemContent(pagingItems, this@SingleGroupFragment)(this, i) } }
                }
            )
        }

        /**
         * One bookmarked question of the group: its card, its menu (remove, move to another
         * group, close) and the move dialog listing the other groups.
         */
        @Composable
        fun QuestionItem(modifier: Modifier, pagingItems: LazyPagingItems<BookmarkedQuestion>, question: BookmarkedQuestion) {
            // Both flags survive recomposition; the menu and move dialogs open independently, each
            // closed by its own dismiss request.
            val menuVisible = remember { mutableStateOf(false) }
            val moveVisible = remember { mutableStateOf(false) }
            Card(modifier = modifier.fillMaxWidth().padding(8.dp), elevation = 2.dp, content = GroupDetailContent(this, question, menuVisible))
            if (menuVisible.value) {
                Dialog(onDismissRequest = { menuVisible.value = false }, content = GroupScreenContent(this, pagingItems, question, menuVisible, moveVisible))
            }
            if (moveVisible.value) {
                Dialog(onDismissRequest = { moveVisible.value = false }) {
                    QuestionCardContainer(this, question, pagingItems, moveVisible)
                }
            }
        }

    }

    class GroupPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Must be assigned before the adapter is set on the pager, because getItemCount reads this
         * lateinit list.
         */
        lateinit var groups: List<PastYearQuestionBookmarkGroup>
        override fun getItemCount(): Int = groups.size

        override fun createFragment(position: Int): Fragment =
            SingleGroupFragment().apply {
                // Each page receives only its group id, e.g. position 2 gets groups[2].groupId
                // under "id".
                arguments = bundleOf("id" to groups[position].groupId)
            }

    }
}
