package com.tellefen.android.tests.ui.navigation.test

import android.view.View
import android.widget.TextView
import com.tellefen.android.tests.R
import databinding.QuestionBinding

/**
 * The test-series question page's marks label ("+4 / -1") above the question. The question
 * layout keeps it hidden for the other question screens; reaching it here shows it.
 */
val QuestionBinding.labelText: TextView
    get() = root.findViewById<TextView>(R.id.label_text)!!.also { it.visibility = View.VISIBLE }
