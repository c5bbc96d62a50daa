package contactdetails

/**
 * Holds two mutable strings, both empty by default.
 */
class TextPair {
    /**
     * Non-null empty defaults mean readers never need a null check.
     */
    var first: String = ""
    var second: String = ""
}

/**
 * The contact e-mail, held as [TextPair.first].
 */
var TextPair.email: String
    get() = first
    set(value) {
        first = value
    }

/**
 * The contact phone number, held as [TextPair.second].
 */
var TextPair.phone: String
    get() = second
    set(value) {
        second = value
    }
