/*
 * Exposes one read-only verified flag with no default implementation.
 */
package app.config5

interface Verifiable {
    val verified: Boolean
}
