/*
 * Gathers two style ids and a set of view ids as int constants, so callers read them from one
 * class rather than from R.
 */
package app.res.ids;

import com.kupi.R;

public final class ResourceIds {
    /**
     * Unlike the view ids below, these two are fixed literals rather than references into R, so
     * they do not change when R is regenerated.
     */
    public static final int stylePrimary = 2132017573;
    public static final int styleSecondary = 2132017616;

    /**
     * Each view id copies the field of the same name in R.id, so these stay in step with the
     * resources R is generated from.
     */
    public static final int appBar = R.id.appBar;
    public static final int bankCardView = R.id.bankCardView;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardNumberInput = R.id.cardNumberInput;
    public static final int checkBox = R.id.checkBox;
    public static final int cvvInput = R.id.cvvInput;
    public static final int divider = R.id.divider;
    public static final int endGuideline = R.id.endGuideline;
    public static final int expiryInput = R.id.expiryInput;
    public static final int fillCardButton = R.id.fillCardButton;
    public static final int fillCardView = R.id.fillCardView;
    public static final int holderNameInput = R.id.holderNameInput;
    public static final int informationSecureView = R.id.informationSecureView;
    public static final int loaderView = R.id.loaderView;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int startGuideline = R.id.startGuideline;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
}
