/*
 * Exposes one style resource id set in a static block, plus aliases of eight navigation bar text
 * appearance styles taken from the app's R class: four active and four inactive.
 */
package app.res;

import com.kupi.R;

public final class StyleRes {
    // Android resource id.
    public static final int styleId;

    static {
        styleId = 2132018573;
    }

    /**
     * Each alias only re-exports the R.style id of the same name, so renaming a style means
     * changing the matching line here as well.
     */
    public static final int navigationBarTextAppearanceActive1 = R.style.navigationBarTextAppearanceActive1;
    public static final int navigationBarTextAppearanceActive2 = R.style.navigationBarTextAppearanceActive2;
    public static final int navigationBarTextAppearanceActive3 = R.style.navigationBarTextAppearanceActive3;
    public static final int navigationBarTextAppearanceActive4 = R.style.navigationBarTextAppearanceActive4;
    public static final int navigationBarTextAppearanceInactive1 = R.style.navigationBarTextAppearanceInactive1;
    public static final int navigationBarTextAppearanceInactive2 = R.style.navigationBarTextAppearanceInactive2;
    public static final int navigationBarTextAppearanceInactive3 = R.style.navigationBarTextAppearanceInactive3;
    public static final int navigationBarTextAppearanceInactive4 = R.style.navigationBarTextAppearanceInactive4;
}
