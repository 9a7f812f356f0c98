package binding

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import com.tellefen.android.auth.R
import com.tellefen.android.auth.databinding.AuthPrivacyLinkTextBinding

/** Updates of the views the screens embed, by kind: 4 the login screen's terms and privacy links. */
class BindingLambdas(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {
        require(kind == 4) { "unknown kind $kind" }
        val text = (binding as AuthPrivacyLinkTextBinding).root
        text.text = HtmlCompat.fromHtml(text.context.getString(R.string.auth_privacy_links), HtmlCompat.FROM_HTML_MODE_COMPACT)
        text.movementMethod = LinkMovementMethod.getInstance()
    }
}
