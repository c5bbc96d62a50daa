/*
 * Lets a filter decide whether an in-app message matches, as a DTO or a domain object.
 */
package app.inapp

import app.inappmessage.InAppMessage
import app.inappmessage.InAppMessageDto

interface InAppMessageFilter {
    fun matchesInAppDto(inAppDto: InAppMessageDto.InAppDto) : Boolean
    fun matchesInApp(inApp: InAppMessage) : Boolean
}
