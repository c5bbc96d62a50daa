package app.ui.dimens;

import com.kupi.R;

/**
 * Resource ids (styleable) under the names the callers use; the values come from the app's R.
 */
public final class ResStyleables {
  public static final int[] DateSelectionView = R.styleable.DateSelectionView;
  public static final int DateSelectionView_dateFormat = R.styleable.DateSelectionView_dateFormat;
  public static final int DateSelectionView_dialogTitle = R.styleable.DateSelectionView_dialogTitle;
  public static final int DateSelectionView_hint = R.styleable.DateSelectionView_hint;
  public static final int DateSelectionView_hintMarginTop = R.styleable.DateSelectionView_hintMarginTop;
  public static final int DateSelectionView_maxDateLimited = R.styleable.DateSelectionView_maxDateLimited;
  public static final int DateSelectionView_minDateLimited = R.styleable.DateSelectionView_minDateLimited;
}
