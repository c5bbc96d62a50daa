package designsystem.icons

/**
 * The design system's icon set: each icon is an extension property in the package of its group
 * (designsystem.icons.outlined, designsystem.icons.illustrations).
 */
object AppIcons
