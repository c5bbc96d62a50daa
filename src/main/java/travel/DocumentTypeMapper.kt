package travel

/**
 * A saved passenger's document type as the account service keeps it: the DocumentType's name, in
 * either case ("passport_ru_domestic"; see PassengerMapper). Null when the passenger has none or the name is unknown.
 */
object DocumentTypeMapper {

    fun fromType(type: String?): DocumentType? = DocumentType.entries.find { it.name.equals(type, ignoreCase = true) }

    fun map(type: String?): DocumentType? = fromType(type)
}
