/*
 * Maps the checked radio button id to a gender string and starts UserProfileUpdateGenderCoroutine
 * in the fragment's view lifecycle scope.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.auth.R
import kotlinx.coroutines.launch

internal class GenderRadioListener(val fragment: UserProfileUpdateGenderFragment) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, including -1 when the group is cleared, becomes "other".
        val gender = when (checkedId) {
            R.id.female_gender -> "female"
            R.id.male_gender -> "male"
            else -> "other"
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            UserProfileUpdateGenderCoroutine(gender, fragment).update(this)
        }
    }
}
