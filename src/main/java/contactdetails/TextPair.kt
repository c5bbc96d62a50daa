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
