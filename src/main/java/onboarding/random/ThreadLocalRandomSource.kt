// AbstractPlatformRandom is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Exposes ThreadLocalRandom as a Kotlin Random, looking up the calling thread's generator on every
 * access instead of holding one.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    public override val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * ThreadLocalRandom throws IllegalArgumentException unless from is less than until.
     */
    public override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
