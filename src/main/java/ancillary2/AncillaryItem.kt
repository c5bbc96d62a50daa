/*
 * Sealed, so its implementations must sit in this module and package.
 */
package ancillary2

sealed interface AncillaryItem : Ancillary {}
