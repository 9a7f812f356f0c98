/*
 * Hash of a long as the merged app classes compute it (java.lang.Long.hashCode: the two halves
 * xor-ed), under the renamed holder hashing.LongHashing.
 */
package hashing

object LongHashing {
    @JvmStatic
    fun hash(value: Long): Int = java.lang.Long.hashCode(value)
}
