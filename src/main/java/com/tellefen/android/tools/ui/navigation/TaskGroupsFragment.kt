/*
 * Shows the task groups as pull-to-refresh pages and offers a bottom sheet that creates a new
 * group. The nested ViewModel loads the groups from TasksService, and the load is started on every
 * onResume and on every pull gesture. GroupCreateDialog shares that same ViewModel instance by
 * resolving it from its parent fragment, so it must be shown through this fragment's
 * childFragmentManager. Group creation runs in a coroutine tied to the sheet's view lifecycle.
 */
package com.tellefen.android.tools.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.tools.R
import com.tellefen.android.tools.TasksService
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.delay
import java.util.UUID
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TaskGroupsFragment : Fragment() {
    /**
     * Scoped to this fragment; GroupCreateDialog resolves the same instance through
     * requireParentFragment.
     */
    val viewModel: ViewModel by viewModels()

    class ViewModel : androidx.lifecycle.ViewModel() {
        // Both lambda parameters are ignored; each load fetches the groups again and copies them
        // into a List.
        val groups = ResultViewModel { _, _ ->
            TasksService.instance.getGroups().toList()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GroupPage(
        tabIndex: Int,
        index: Int,
    ) {
        // A new key restarts the refresh effect below.
        var refreshKey by remember {
            // A random initial key lets the effect run as soon as the page is first composed while
            // its tab is selected.
            mutableStateOf(UUID.randomUUID().toString())
        }
        var isRefreshing by remember {
            mutableStateOf(false)
        }
        // A pull replaces the key, which restarts the indicator effect, and starts the load in
        // viewModelScope, so the load is owned by the view model rather than by this composition.
        val refreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                refreshKey = UUID.randomUUID().toString()
                viewModel.groups.launchLoad(viewModel.viewModelScope)
            },
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(refreshState)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(8.dp),
            ) {
            }
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = refreshState,
            )
        }
        // Only the page whose index equals the selected tab runs the effect, so selecting a page
        // also shows the indicator once.
        if (tabIndex == index) {
            LaunchedEffect(refreshKey) {
                isRefreshing = true
                // The indicator stays visible for a fixed five seconds, because isRefreshing is
                // set only here and not by the load itself.
                delay(5000)
                isRefreshing = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        return content {
            // The root content: the bar with the new-group action over one page per group.
            TaskGroupsContent(this@TaskGroupsFragment)(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** Opens the sheet that creates a task group. */
    fun openNewGroup() {
        // Shown as a child so the sheet's requireParentFragment returns this fragment and finds
        // its ViewModel.
        GroupCreateDialog().show(childFragmentManager, "createGroup")
    }

    override fun onResume() {
        super.onResume()
        // Reloads the groups every time the fragment comes back to the foreground.
        viewModel.groups.launchLoad(viewModel.viewModelScope)
    }

    class GroupCreateDialog : EGBottomSheetDialogFragment() {
        /**
         * A Lazy rather than a delegate, so callers read it through value; the owner must be a
         * TaskGroupsFragment or the wrong ViewModel is created.
         */
        internal val viewModel = viewModels<ViewModel>(ownerProducer = { requireParentFragment() })

        override fun onCreateView(
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?,
        ): View {
            return ComposeView(requireContext()).apply {
                // In dark mode the sheet takes the theme's colorBackground; the !! throws if
                // resolveThemeColor yields null.
                if (requireContext().resources.getBoolean(R.bool.is_dark)) {
                    setBackgroundColor(requireContext().resolveThemeColor(android.R.attr.colorBackground)!!)
                }

                // Releases the composition when the sheet's view tree lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    MdcTheme {
                        GroupCreateDialogContent(this@GroupCreateDialog)
                    }
                }
            }
        }

        /** Creates the group named [title] (the sheet's button); the sheet closes once it is created. */
        fun groupCreate(title: String) {
            // Requires the sheet's view to exist, since viewLifecycleOwner throws otherwise; the
            // work is cancelled when that view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { createGroupCoroutine(this@GroupCreateDialog, title) }
        }
    }
}
