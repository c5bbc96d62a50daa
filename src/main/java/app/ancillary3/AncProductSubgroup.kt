/*
 * Wraps a product subgroup type string in a value class.
 */
package app.ancillary3

@JvmInline
value class AncProductSubgroup(val type: String)
