/*
 * Supported icon sizes, each carrying its edge length in dp for IconView.
 */
package icon

enum class IconSize(val sizeDp: Int) {
	_64(64),
	_48(48),
	_40(40),
	_32(32),
	_24(24),
	_16(16)
}
