package questions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.canhub.cropper.CropImageView
import com.google.android.material.button.MaterialButton

/** The change-picture screen's views (layout fragment_change_picture), as ViewBinding would bind them. */
class AllQuestionsBinding(
    private val rootView: ConstraintLayout,
    val chooseButton: MaterialButton,
    val saveButton: MaterialButton,
    val cropImageView: CropImageView,
    val version: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
