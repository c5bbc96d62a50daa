package designsystem.theme

/**
 * The input fields' styles: each style is an extension property in designsystem.input.styles.
 */
object InputStyles
