package hl0;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class PdfLayouts {
  public static final int fragment_pdf_native_reader = R.layout.fragment_pdf_native_reader;
  public static final int item_pdf_page = R.layout.item_pdf_page;
}
