/*
 * Declares a single operation that applies an AncillaryParams to an implementation.
 */
package app.ancillary

interface AncillaryApplier {
    fun apply(params: AncillaryParams)
}
