/*
 * Payload that carries a pet row's new carrying type to the adapter.
 */
package app.animal.ui

import ticketform.CarryingType

class CarryingTypeChange(val carryingType: CarryingType) : Change
