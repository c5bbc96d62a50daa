package app.model

/** The number as it is shown to a person; empty when it can't be normalized. */
fun PhoneNumber.toDisplay(): String = toDisplay
