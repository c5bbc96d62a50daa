/*
 * Payload that carries a pet row's new PetKind, under the name transferType.
 */
package app.animal.ui

import ticketform.PetKind

class TransferTypeChange(val transferType: PetKind) : Change
