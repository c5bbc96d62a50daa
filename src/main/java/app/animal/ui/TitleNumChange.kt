/*
 * Payload that carries a pet row's new titleNum value, which may be null.
 */
package app.animal.ui

class TitleNumChange(val titleNum: Int?) : Change
