/*
 * Implements DeserializedContainerSource around an x_2 value, storing alongside it the
 * incompatible-version data, a pre-release flag and ABI stability. a() renders a "Class '...'"
 * label from the chain b.p().a().b(). b() always returns SourceFile.a, d() hands back the wrapped
 * x_2, and toString prints the simple class name followed by it.
 */
package lj

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.IncompatibleVersionErrorData
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion

class z_2(
    binaryClass: x_2,
    knownContent: IncompatibleVersionErrorData<JvmMetadataVersion>?,
    isPreRelease: Boolean,
    abiStability: DeserializedContainerAbiStability
) : DeserializedContainerSource {
    private val b: x_2 = binaryClass
    private val c: IncompatibleVersionErrorData<JvmMetadataVersion>? = knownContent
    private val d: Boolean = isPreRelease
    private val e: DeserializedContainerAbiStability = abiStability

    /**
     * The quoted text comes from three chained calls on the wrapped value, so it depends entirely
     * on what x_2 returns there.
     */
    override fun a(): String = "Class '${b.p().a().b()}'"

    override fun b(): SourceFile = SourceFile.a

    fun d(): x_2 = b

    override fun toString(): String = "${z_2::class.java.simpleName}: $b"
}
