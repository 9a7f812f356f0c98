/*
 * Stand-in for the protobuf-lite CodedOutputStream shaded into Play Billing under the minified name
 * B1_2: f(value) is the size in bytes of value as an unsigned varint (computeUInt32SizeNoTag).
 */
package com.google.android.gms.internal.play_billing

import androidx.datastore.preferences.protobuf.CodedOutputStream

object B1_2 {
    @JvmStatic
    fun f(value: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value)
}
