/*
 * Wraps a LazyJavaPackageFragment as a SourceElement whose b() always returns SourceFile.a;
 * toString prints the fragment followed by the keys of what L0() returns.
 */
package lj

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment

public class y_2(
    packageFragment: LazyJavaPackageFragment
) : SourceElement {

    private val b: LazyJavaPackageFragment = packageFragment

    override fun b(): SourceFile = SourceFile.a

    override fun toString() = "$b: ${b.L0().keys}"

}
