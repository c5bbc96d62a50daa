package passenger.edit

/** The middle name field: none used, or its text. */
sealed interface MiddleNameInput {
    object Empty : MiddleNameInput

    data class Value(val value: String) : MiddleNameInput

    companion object {
        fun of(value: String): MiddleNameInput = Value(value)

        fun absent(): MiddleNameInput = Empty
    }
}
