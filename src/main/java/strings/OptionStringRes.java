package strings;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class OptionStringRes {
  public static final int multipleTariffsHint = R.string.multipleTariffsHint;
  public static final int singleTariffHint = R.string.singleTariffHint;
  public static final int tariffWithBaggageInfo = R.string.tariffWithBaggageInfo;
  public static final int tariffWithoutBaggageInfo = R.string.tariffWithoutBaggageInfo;
}
