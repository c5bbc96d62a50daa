/*
 * Payload that carries a pet row's new height, which may be null.
 */
package app.animal.ui

class HeightChange(val height: Int?) : Change
