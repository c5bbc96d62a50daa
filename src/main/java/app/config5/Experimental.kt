/*
 * Exposes one read-only experimental flag for implementers to supply.
 */
package app.config5

interface Experimental {
    val experimental: Boolean
}
