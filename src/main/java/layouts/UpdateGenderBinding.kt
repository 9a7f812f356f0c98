package layouts

import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding

/** View binding of layout/update_gender, as ViewBinding generates it (the screen binds it itself). */
class UpdateGenderBinding(
    private val rootView: LinearLayout,
    val genderGroup: RadioGroup,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
