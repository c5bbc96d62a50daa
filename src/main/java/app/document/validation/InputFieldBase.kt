/*
 * Sealed base that ties each input-field error view to one PassengerField.
 */
package app.document.validation

import app.passenger2.PassengerField

sealed class InputFieldBase(val field: PassengerField) : ErrorView
