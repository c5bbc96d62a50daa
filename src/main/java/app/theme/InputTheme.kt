package app.theme

/**
 * The look of an input field. [Placeholder]: a read-only field that stands for a choice made
 * elsewhere (a picker opens on tap); its hint shows until a value is set.
 */
sealed interface InputTheme {

    class Placeholder : InputTheme
}
