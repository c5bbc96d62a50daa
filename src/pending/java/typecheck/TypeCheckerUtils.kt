/*
 * A public extension that delegates type normalization to TypeUtils.normalize.
 */
package typecheck

import typesystem.KotlinType
import typesystem.TypeUtils

fun KotlinType.prepareType() = prepareTypeInternal()

private fun KotlinType.prepareTypeInternal() = TypeUtils.normalize(this)
