/*
 * Holds view id constants: two fixed literals and four values copied from the app's R.id class.
 */
package app.pooling;

import com.kupi.R;

public final class ResIds {
    /**
     * Literal ints, not read from R.
     */
    public static final int secondId = 2131363224;
    public static final int firstId = 2131362811;

    public static final int isPoolingContainerTag = R.id.isPoolingContainerTag;
    public static final int poolingContainerListenerHolderTag = R.id.poolingContainerListenerHolderTag;

    public static final int date_picker = R.id.date_picker;
    public static final int subtitle = R.id.subtitle;
}
