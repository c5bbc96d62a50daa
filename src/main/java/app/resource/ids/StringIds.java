/*
 * Resource id constants: titleText, buttonText and hintText hold layout ids, and only subtitleText
 * holds a string id.
 */
package app.resource.ids;

public final class StringIds {
    public static final int titleText = R.layout.anywhere_compose_holder_layout;
    public static final int subtitleText = R.string.subtitleText;
    public static final int buttonText = R.layout.cyde_fen_item;
    public static final int hintText = R.layout.cyde_fen_section_item;
}
