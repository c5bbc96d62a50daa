package descriptors

import app.module.RefundRouteMapper
import declarations.CallableDescriptor
import declarations.ClassDescriptor
import declarations.ValueParameterDescriptor
import lazydescriptors.LazyClassDescriptor
import resolve.DescriptorHelpers
import types.KotlinType

/*
 * descriptors helpers
 */

object DescriptorUtils {

    /**
     * Copy types and names from one descriptors to another
     */
    @JvmStatic
    fun copyValueParameters(newValueParameterTypes: Collection<KotlinType>, oldValueParameters: Collection<ValueParameterDescriptor>, newOwner: CallableDescriptor): List<ValueParameterDescriptor> {
        newValueParameterTypes.size
        oldValueParameters.size

        // zip pairs by position and stops at the shorter collection, so surplus types or
        // parameters are dropped. Each copy keeps the old index, name and flags but takes the new
        // type.
        return newValueParameterTypes.zip(oldValueParameters)
            .map { (type, descriptor) ->
                RefundRouteMapper(
                    newOwner, null, descriptor.index,
                    descriptor.annotations, descriptor.name, type,
                    descriptor.declaresDefaultValue(), descriptor.isCrossinline, descriptor.isNoinline,
                    // Vararg parameters get the element type of the new array type
                    if (descriptor.varargElementType != null) DescriptorHelpers.moduleOf(newOwner).builtIns.getArrayElementType(type) else null,
                    descriptor.source
                )
            }
    }

    /**
     * Walks up the outer classes until one whose containing declaration is a [LazyClassDescriptor]
     */
    @JvmStatic
    fun findOuterClass(descriptor: ClassDescriptor): LazyClassDescriptor? =
        DescriptorHelpers.outerClassOf(descriptor)?.let {
            (it.containingDeclaration as? LazyClassDescriptor) ?: findOuterClass(it)
        }
}
