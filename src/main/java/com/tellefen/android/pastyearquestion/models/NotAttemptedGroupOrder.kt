/*
 * Orders questions by userState.lastUpdated through NavigationHelper.compareValues, the same key
 * the Correct and Wrong orders use.
 */
package com.tellefen.android.pastyearquestion.models

import app.keys.NavigationHelper
import java.util.Comparator

internal class NotAttemptedGroupOrder : Comparator<PastYearQuestion> {
    override fun compare(q1: PastYearQuestion, q2: PastYearQuestion): Int {
        val order = NavigationHelper.compareValues(q1.userState.lastUpdated, q2.userState.lastUpdated)
        return order
    }

}
