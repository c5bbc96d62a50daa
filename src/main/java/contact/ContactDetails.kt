/*
 * Holds one phone number and one validated email as a pair. Two instances are equal only when both
 * fields are equal, and the hash combines the same two fields, so the pair works as a set member
 * or map key. The email and phone getters expose the same data: email is the stored object, and
 * phone is only the number string.
 */
package contact

import email.validation.ValidatedEmail
import app.model.PhoneNumber

class ContactDetails(
    val phoneNumber: PhoneNumber,
    val emailAddress: ValidatedEmail
) {

    val email: ValidatedEmail
        get() = emailAddress

    val phone: String
        get() = phoneNumber.number

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactDetails) return false

        if (phoneNumber != other.phoneNumber) return false
        if (emailAddress != other.emailAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        // For example, with a phone hash of 2 and an email hash of 5, this gives 31 * 2 + 5 = 67.
        result = 31 * result + emailAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactDetails(" +
                "phoneNumber=$phoneNumber, " +
                "emailAddress=$emailAddress" +
                ")"
    }
}
