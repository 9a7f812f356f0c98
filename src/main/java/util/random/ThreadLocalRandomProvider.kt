/*
 * Implements RandomSource by returning the calling thread's ThreadLocalRandom, so each thread gets
 * its own generator.
 */
package util.random

import app.dispatch3.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Gives the current thread's [ThreadLocalRandom]. */
class ThreadLocalRandomProvider : RandomSource() {
    override fun random(): Random = ThreadLocalRandom.current()
}
