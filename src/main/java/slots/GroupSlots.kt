package slots

import androidx.compose.runtime.Composer

/** The outlined step between two remembered values of a decompiled composable. */
object GroupSlots {
    /** Ends the current replace group, starts the next one under [key] and reads its remembered value. */
    fun nextGroupSlot(key: Int, composer: Composer): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
