/*
 * Outline choices for an icon; IconView applies SQUIRCLE only at sizes 40 and 32.
 */
package icon

enum class IconShape {
	CIRCLE,
	SQUIRCLE
}
