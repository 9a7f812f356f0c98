/*
 * Writes the date chosen in a DatePickerDialog into the fragment's selectedDate state as a
 * day/month/year string.
 */
package com.tellefen.android.auth.ui.navigation.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tellefen.android.core.extensions.TimeFormatKt;

public final class DateOfBirthSetListener implements DatePickerDialog.OnDateSetListener {
    public final UserProfileUpdateDateOfBirthFragment $fragment;

    public DateOfBirthSetListener(UserProfileUpdateDateOfBirthFragment userProfileUpdateDateOfBirthFragment) {
        this.$fragment = userProfileUpdateDateOfBirthFragment;
    }

    /**
     * Example: picking 5 March 2001 arrives as year 2001, month 2 and day 5, and is stored as
     * 05/03/2001.
     */
    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Stored as dd/MM/yyyy; the picker's month is zero-based.
        this.$fragment.selectedDate.setValue(TimeFormatKt.padTwoDigits(dayOfMonth) + "/" + TimeFormatKt.padTwoDigits(month + 1) + "/" + year);
    }
}
