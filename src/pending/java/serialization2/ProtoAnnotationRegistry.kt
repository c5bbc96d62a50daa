/*
 * Groups an ExtensionRegistryLite with the protobuf extensions that hold annotation lists on each
 * kind of metadata message. It covers packages, classes, constructors, functions, properties and
 * their accessors, enum entries, parameters, types and type parameters, plus one extension for a
 * property's compile-time constant value. The class keeps these references only and parses nothing
 * itself.
 */
package serialization2

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import metadata.ProtoAnnotation
import metadata.ProtoClass
import metadata.ProtoConstructor
import metadata.ProtoEnumEntry
import metadata.ProtoFunction
import metadata.ProtoPackage
import metadata.ProtoProperty
import metadata.ProtoType
import metadata.ProtoTypeParameter
import metadata.ProtoValueParameter

/**
 * Open, so subclasses can supply a fixed set of extensions. Four annotation extensions are
 * nullable (extension function, backing field, delegate and delegate field), so code reading them
 * must handle a registry without them. packageFqName is the only private parameter, and it maps a
 * package message to an Int rather than to an annotation list.
 */
open class ProtoAnnotationRegistry(
    val extensionRegistry: ExtensionRegistryLite,
    private val packageFqName: GeneratedMessageLite.GeneratedExtension<ProtoPackage, Int>,
    val constructorAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>>,
    val classAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoClass, List<ProtoAnnotation>>,
    val functionAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoFunction, List<ProtoAnnotation>>,
    val extensionFunctionAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoFunction, List<ProtoAnnotation>>?,
    val propertyAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>,
    val propertyGetterAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>,
    val propertySetterAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>,
    val backingFieldAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>?,
    val delegateAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>?,
    val delegateFieldAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>>?,
    val enumEntryAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>>,
    val compileTimeValue: GeneratedMessageLite.GeneratedExtension<ProtoProperty, ProtoAnnotation.Argument.Value>,
    val parameterAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>>,
    val typeAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoType, List<ProtoAnnotation>>,
    val typeParameterAnnotation: GeneratedMessageLite.GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>>
)
