/*
 * Checks that three radio buttons and their RadioGroup exist in the view, keeping only the root
 * and the group in the binding. It then observes the current user from AuthSession for as long as
 * the view lives. A missing child throws before anything is observed. The binding is cleared in
 * onDestroyView, and the observer is tied to viewLifecycleOwner, so both end with the view.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.tellefen.android.auth.AuthSession
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import layouts.UpdateGenderBinding

class UserProfileUpdateGenderFragment : Fragment(2131558435) {
    var binding: UpdateGenderBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up the required child views; the first missing one is reported by its resource name
        var missingId = 2131362106
        // The radio buttons are only checked for presence; the code reaches them later through the
        // group.
        if (ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131362106) != null) {
            missingId = 2131362108
            val group = ViewBindings.findChildViewById<RadioGroup>(view, 2131362108)
            if (group != null) {
                missingId = 2131362109
                if (ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131362109) != null) {
                    missingId = 2131362112
                    if (ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131362112) != null) {
                        // The root is cast to LinearLayout, so any other root type throws
                        // ClassCastException here.
                        binding = UpdateGenderBinding(view as LinearLayout, group)
                        // With viewLifecycleOwner, delivery stops at onDestroyView, and a
                        // recreated view adds one observer instead of stacking duplicates on the
                        // fragment's own lifecycle.
                        AuthSession.currentUserLive.observe(viewLifecycleOwner, ProfileCallbackDispatcher(3, this))
                        return
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first missing view into a readable name for
        // the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
