package app.ui.callbacks

import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment

/**
 * A no-argument action chosen by [kind], run on [target]; [SwitchingCallback] hands it to the
 * dialogs it builds.
 * - 7: the bookmark groups' dialog was dismissed: the groups load again.
 */
class WorkLauncher(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (target as BookmarkGroupsFragment).viewModel.loadGroups(true)
            else -> throw IllegalArgumentException("WorkLauncher: no kind $kind")
        }
    }
}
