package app.dispatch3

/*
 * The platform randoms DispatcherHolder chooses between (the decompiled copy of the standard
 * library's platform random selection): from API 34 on (or where no API level is known) the
 * thread's own ThreadLocalRandom (util.random.ThreadLocalRandomProvider), before that one
 * java.util.Random per thread ([GetCallContinuation]).
 */

/** kotlin.random.Random, the type of DispatcherHolder.dispatcher. */
typealias DispatcherProvider = kotlin.random.Random

/** A kotlin.random.Random that draws every value from the java.util.Random [random] gives. */
abstract class RandomSource : kotlin.random.Random() {
    abstract fun random(): java.util.Random

    /** The upper [bitCount] bits of a random int (0 when [bitCount] is 0). */
    override fun nextBits(bitCount: Int): Int = random().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random().nextInt()

    override fun nextInt(until: Int): Int = random().nextInt(until)

    override fun nextLong(): Long = random().nextLong()

    override fun nextBoolean(): Boolean = random().nextBoolean()

    override fun nextDouble(): Double = random().nextDouble()

    override fun nextFloat(): Float = random().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { random().nextBytes(it) }
}

/** Before API 34: one java.util.Random per thread, so threads never contend for one seed. */
class GetCallContinuation : RandomSource() {
    private val perThread = object : ThreadLocal<java.util.Random>() {
        override fun initialValue(): java.util.Random = java.util.Random()
    }

    override fun random(): java.util.Random = perThread.get()!!
}
