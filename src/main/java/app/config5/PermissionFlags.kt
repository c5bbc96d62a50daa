/*
 * Groups four read-only boolean flags; implementers supply each, no defaults.
 */
package app.config5

interface PermissionFlags {
    val supported: Boolean
    val allowed: Boolean
    val required: Boolean
    val cached: Boolean
}
