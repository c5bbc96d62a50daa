package res;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int creditCardFragmentBankCard = R.layout.credit_card_fragment_bank_card;
}
