/*
 * Builds a descriptor that sits on an owner class from a getter, an optional setter and an
 * overridden property. Modality, visibility and source come from the getter, and the name from the
 * overridden property. The call passes whether a setter exists and uses empty annotations.
 */
package descriptors

import annotations.Annotations
import declarations.CallableMemberDescriptor
import declarations.ClassDescriptor
import declarations.FunctionDescriptor
import declarations.PropertyDescriptor

class PropertyAccessorDescriptor(ownerDescriptor: ClassDescriptor,
                                 private val getterMethod: FunctionDescriptor,
                                 private val setter: FunctionDescriptor?,
                                 private val overriddenProperty: PropertyDescriptor
): MileageCard(
    ownerDescriptor,
    Annotations.EMPTY,
    getterMethod.modality,
    getterMethod.visibility,
    setter != null,
    overriddenProperty.name,
    getterMethod.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
