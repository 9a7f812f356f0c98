/*
 * Declares a dialog fragment with no members of its own.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.appcompat.app.AppCompatDialogFragment

class ReportQuestionDialog : AppCompatDialogFragment()
