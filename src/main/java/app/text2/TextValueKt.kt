/*
 * Wraps this CharSequence as it is in a parcelable TextValue.
 */
package app.text2

fun CharSequence.toTextValue(): TextValue.CharSequenceValue = TextValue.CharSequenceValue(charSequence = this)
