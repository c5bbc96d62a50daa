/*
 * Background choices for an icon, mapped by IconView to theme illustration colours.
 */
package icon

enum class IconStyle {
	REGULAR,
	CONTRAST
}
