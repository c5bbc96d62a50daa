package app.inappmessage

/**
 * The in-app messages as the transport gives them; InAppMessageFilter matches each InAppDto.
 */
class InAppMessageDto {

    class InAppDto
}
