/*
 * Letter header item in the country list, identified by its text.
 */
package citizenship

import app.locale2.Identifiable

data class Letter(
    override val id: String
) : Identifiable<String>
