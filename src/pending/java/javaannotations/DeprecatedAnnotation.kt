package javaannotations

import javaannotations.c_2
import javaannotations.d_2
import fj.k_2
import ik.getValue
import jj.a_2
import qi.p_2
import sj.f_2
import xj.g_2
import xj.y_2

class DeprecatedAnnotation(annotation: a_2?, c: k_2) :
    c_2(c, annotation, p_2.a_2.y) {

    /**
     * The single argument is fixed, so every Java deprecation carries the same message.
     */
    override val allValueArguments: Map<f_2, g_2<*>> by c.e().c {
        mapOf(d_2.a.b() to y_2("Deprecated in Java"))
    }
}
