package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText

/** View binding of layout/new_bookmark_group (the sheet that names a new or renamed bookmark group). */
class NewBookmarkGroupBinding(
    private val rootView: LinearLayout,
    val saveButton: AppCompatButton,
    val nameInput: TextInputEditText,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
