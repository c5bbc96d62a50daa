/*
 * Holds a phone number validation rule as a failure's cause.
 */
package error.wrapper

import app.model.PhoneNumberValidationRule

class Failure(val cause: PhoneNumberValidationRule)
