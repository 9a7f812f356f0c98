package state

/** A counter a screen keeps in its state: [count] is its current value. */
interface CounterState {
    fun count(): Int
}
