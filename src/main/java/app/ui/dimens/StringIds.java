/*
 * Holds one int set statically, plus id_delete copied from R.string.id_delete.
 */
package app.ui.dimens;

import com.kupi.R;

public final class StringIds {
  public static final int stringResource;

  static {
    stringResource = 2131952068;
  }

  public static final int id_delete = R.string.id_delete;
}
