/*
 * Orders questions by userState.lastUpdated through NavigationHelper.compareValues; used to sort
 * the Correct group.
 */
package com.tellefen.android.pastyearquestion.models

import app.keys.NavigationHelper
import java.util.Comparator

internal class CorrectGroupOrder : Comparator<PastYearQuestion> {
    override fun compare(q1: PastYearQuestion, q2: PastYearQuestion): Int =
            NavigationHelper.compareValues(q1.userState.lastUpdated, q2.userState.lastUpdated)
}
