/*
 * Adds a dismissible disclaimer banner along the bottom of an activity's content view, at most
 * once per content view. showDisclaimer stores that content view in decorRef, inflates the banner
 * and bolds the text between asterisks. It then wires the close button to ActionClickListener
 * action 0, which removes the banner through decorRef, and the text to DialogClickListener action
 * 0, which opens the disclaimer URL.
 */
package app.ui.clicks

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tellefen.app.R
import java.lang.ref.WeakReference
import java.util.regex.Pattern

object SdkDisclaimerHelper {

    /**
     * Weakly held content view, replaced on every showDisclaimer call. It is read by
     * ActionClickListener to remove the banner, and a cleared reference makes adding or removing a
     * no-op.
     */
    @JvmField
    var decorRef: WeakReference<ViewGroup>? = null

    /**
     * Matches strings of one or more ASCII digits only: "123" matches, while "" and "12a" do not.
     */
    @JvmField
    val NUMERIC_PATTERN: Pattern = Pattern.compile("^[0-9]+$")

    /**
     * Returns early when the activity or its window is null.
     */
    fun showDisclaimer(activity: FragmentActivity?) {
        val decorView = activity?.window?.decorView ?: return
        decorRef = WeakReference(decorView.findViewById<ViewGroup>(android.R.id.content))

        // Check if disclaimer is already added (root view of the disclaimer layout)
        if (decorRef?.get()?.findViewById<View>(2131362473) == null) {
            val layoutInflater = activity.layoutInflater
            // Inflated without a parent, so the XML root's layout params are not applied and are
            // set explicitly below.
            val disclaimerLayout = layoutInflater.inflate(R.layout.lyt_sdk_disclaimer, null)

            val textView = disclaimerLayout.findViewById<TextView>(R.id.disclaimerTv)!!
            val closeBtn = disclaimerLayout.findViewById<ImageView>(R.id.closeBtn)!!
            val disclaimerString = activity.getString(R.string.sdk_disclaimer_text)
            // The span range comes from the original string but is applied to the asterisk-free
            // one. For "Note *Beta* app", indexOf gives 5 and lastIndexOf gives 10. So "Note Beta
            // app" is bolded from 5 up to 9, exactly "Beta".
            val stringBuilder = SpannableString(disclaimerString.replace("*", "")).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    disclaimerString.indexOf("*"),
                    disclaimerString.lastIndexOf("*") - 1,
                    0
                )
            }

            textView.text = stringBuilder
            closeBtn.setOnClickListener(ActionClickListener(0, activity))
            textView.setOnClickListener(DialogClickListener(0, activity))

            // Full width, content height and bottom gravity pin the banner to the bottom edge.
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            disclaimerLayout.layoutParams = layoutParams

            decorRef?.get()?.addView(disclaimerLayout)
        }
    }
}
