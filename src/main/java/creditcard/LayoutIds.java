package creditcard;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LayoutIds {
  public static final int creditCardFragmentBankCard = R.layout.credit_card_fragment_bank_card;
  public static final int creditCardFragmentFillCard = R.layout.credit_card_fragment_fill_card;
  public static final int creditCardViewCard = R.layout.credit_card_view_card;
  public static final int layoutSecureInfoBottomSheet = R.layout.layout_secure_info_bottom_sheet;
}
