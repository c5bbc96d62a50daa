package lj

import hk.r_2
import hk.s_2
import ti.h1_2

class z_2(
    binaryClass: x_2,
    knownContent: fk.y_2<rj.e_2>?,
    isPreRelease: Boolean,
    abiStability: r_2
) : s_2 {
    private val b: x_2 = binaryClass
    private val c: fk.y_2<rj.e_2>? = knownContent
    private val d: Boolean = isPreRelease
    private val e: r_2 = abiStability

    /**
     * The label quotes the value reached through b.p().a().b(), for example Class 'X'.
     */
    override fun a(): String = "Class '${b.p().a().b()}'"

    override fun b(): h1_2 = h1_2.a

    fun d(): x_2 = b

    override fun toString(): String = "${z_2::class.java.simpleName}: $b"
}
