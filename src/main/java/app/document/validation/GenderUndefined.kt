/*
 * Single error for the gender field; isUndefined is true only for a null gender.
 */
package app.document.validation

import app.passenger2.PassengerField
import travel.Gender

data object GenderUndefined : InputFieldBase(PassengerField.GENDER) {

    fun isUndefined(gender: Gender?): Boolean = gender == null
}
