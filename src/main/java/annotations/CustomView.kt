package annotations

/**
 * Marks a custom view class that layouts name.
 */
@Target(AnnotationTarget.CLASS)
annotation class CustomView
