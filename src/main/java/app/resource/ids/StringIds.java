package app.resource.ids;

public final class StringIds {
    /**
     * Each constant copies its id from R when the class is initialised.
     */
    public static final int titleText = R.string.titleText;
    public static final int subtitleText = R.string.subtitleText;
    public static final int buttonText = R.string.buttonText;
    public static final int hintText = R.string.hintText;
}
