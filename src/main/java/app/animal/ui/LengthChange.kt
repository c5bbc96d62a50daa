/*
 * Payload that carries a pet row's new length, which may be null.
 */
package app.animal.ui

class LengthChange(val length: Int?) : Change
