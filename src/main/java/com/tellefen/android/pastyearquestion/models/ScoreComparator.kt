/*
 * Orders questions by ascending position; non-question elements fail the cast.
 */
package com.tellefen.android.pastyearquestion.models

class ScoreComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        return (p1 as PastYearQuestion).userState.position.compareTo((p2 as PastYearQuestion).userState.position)
    }
}
