/*
 * Event that carries the new page position of the question view pager.
 */
package com.tellefen.android.core.ui

data class QuestionViewPagerEvent(val position: Int)
