package lj

import ti.g1_2
import ti.h1_2

public class y_2(
    packageFragment: gj.d0_2
) : g1_2 {

    private val b: gj.d0_2 = packageFragment

    override fun b(): h1_2 = h1_2.a

    /**
     * Renders the wrapped fragment followed by the key set of its L0() map.
     */
    override fun toString() = "$b: ${b.L0().keys}"

}
