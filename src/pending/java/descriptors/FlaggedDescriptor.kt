/*
 * Adds a boolean enabled flag to an annotated declaration.
 */
package descriptors

import annotations.Annotated

interface FlaggedDescriptor: Annotated {

    val isEnabled: Boolean
}
