package sheets

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Opens [sheet] to its full height, so content it just revealed stays in view. */
fun expandSheet(sheet: BottomSheetDialogFragment) {
    (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
}
