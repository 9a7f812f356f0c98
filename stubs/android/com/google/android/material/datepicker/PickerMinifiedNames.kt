/*
 * Stand-ins for Material's date-picker internals under the minified names decompiled code calls
 * when it builds a single-date MaterialDatePicker inline (the served classes are
 * com.google.android.material.datepicker.*; Month and UtcDates are package-private there, so these
 * live in that package and hand on to them):
 * B_2 SingleDateSelector, v0() its selected days; a_2.b_2 CalendarConstraints.Builder (fields a
 * start, b end, e validator; f and g the default start and end; a() builds the real constraints);
 * a, b, d a built constraints' start, end and opening month; v_2 Month; F_2.f() today's UTC
 * calendar; i(ms) DateValidatorPointForward.from(ms); u_2 a positive-button listener from a
 * function; a and d on the picker its positive-button and dismiss listener sets.
 */
package com.google.android.material.datepicker

import android.content.DialogInterface
import java.util.Calendar

typealias B_2 = SingleDateSelector

/** SingleDateSelector.getSelectedDays(). */
fun SingleDateSelector.v0(): Collection<Long> = selectedDays

/** The calendar constraints' holder; only its builder is named. */
class a_2 private constructor() {
    /** CalendarConstraints.Builder with its fields as the inlined builder sets them. */
    class b_2 {
        @JvmField var a: Long = f
        @JvmField var b: Long = g
        @JvmField var e: CalendarConstraints.DateValidator = DateValidatorPointForward.from(Long.MIN_VALUE)

        /** Builds the served constraints from the start, end and validator set here. */
        fun a(): CalendarConstraints =
            CalendarConstraints.Builder().setStart(a).setEnd(b).setValidator(e).build()

        companion object {
            @JvmField val f: Long = CalendarConstraints.Builder.DEFAULT_START
            @JvmField val g: Long = CalendarConstraints.Builder.DEFAULT_END
        }
    }
}

/** Month: the calendar month an instant falls in (UTC), ordered by time. */
class v_2 private constructor(internal val month: Any) : Comparable<v_2> {
    /** The month that [calendar]'s instant falls in. */
    constructor(calendar: Calendar) : this(Month.create(calendar.timeInMillis) as Any)

    override fun compareTo(other: v_2): Int = (month as Month).compareTo(other.month as Month)

    companion object {
        /** Month.create(ms): the month holding [timeInMillis]. */
        @JvmStatic
        fun g(timeInMillis: Long): v_2 = v_2(Month.create(timeInMillis) as Any)

        internal fun of(month: Any?): v_2? = month?.let { v_2(it) }
    }
}

/** The built constraints' first month. */
val CalendarConstraints.a: v_2 get() = v_2.of(start)!!

/** The built constraints' last month. */
val CalendarConstraints.b: v_2 get() = v_2.of(end)!!

/** The month the picker opens at (null until set). */
var CalendarConstraints.d: v_2?
    get() = v_2.of(openAt)
    set(value) {
        openAt = value?.month as Month?
    }

/** UtcDates under its minified name: f() is today's calendar (UTC, start of day). */
object F_2 {
    @JvmStatic
    fun f(): Calendar = UtcDates.getTodayCalendar()
}

/** DateValidatorPointForward.from(point): dates from [point] on are valid. */
fun i(point: Long): DateValidatorPointForward = DateValidatorPointForward.from(point)

/** A positive-button listener that hands the selection to [onSelection]. */
class u_2(private val onSelection: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) = onSelection(selection)
}

/** The picker's positive-button listeners, added to as a set. */
val <S> MaterialDatePicker<S>.a: PickerListeners<MaterialPickerOnPositiveButtonClickListener<in S>>
    get() = PickerListeners { addOnPositiveButtonClickListener(it) }

/** The picker's dismiss listeners, added to as a set. */
val <S> MaterialDatePicker<S>.d: PickerListeners<DialogInterface.OnDismissListener>
    get() = PickerListeners { addOnDismissListener(it) }

/** A listener set of the picker that is only added to. */
class PickerListeners<L>(private val adder: (L) -> Boolean) {
    fun add(listener: L): Boolean = adder(listener)
}
