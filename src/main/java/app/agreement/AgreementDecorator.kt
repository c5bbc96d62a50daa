/*
 * Declares a converter from optional agreement decoration input to an HTML string.
 */
package app.agreement

import app.html.Converter

interface AgreementDecorator : Converter<AgreementDecorationData?, String>
