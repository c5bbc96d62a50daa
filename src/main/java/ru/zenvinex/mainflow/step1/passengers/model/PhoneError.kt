package ru.zenvinex.mainflow.step1.passengers.model

import passenger.document.ValidationError

/**
 * The passenger's contact phone is not a valid number.
 */
data object PhoneError : ValidationError
