/*
 * Exposes three literal ids and two R.plurals aliases; the plural ids yield text only through
 * Resources.getQuantityString with a count.
 */
package app.resources3;

import com.kupi.R;

public final class MiscResourceIds {
    public static final int miscIdLowerA = 2131820565;

    public static final int miscIdLowerB = 2131820566;

    public static final int miscIdLowerC = 2131820582;

    public static final int filtersResultsCount = R.plurals.filtersResultsCount;
    public static final int transfersCount = R.plurals.transfersCount;
}
