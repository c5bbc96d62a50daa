/*
 * Gathers the support-request screens' string resource ids as int constants, kept in alphabetical
 * order of name. Several share a prefix and belong together: the extra-info sheet's title,
 * description and submit button; the retry sheet's title, description, submit and cancel buttons;
 * and the four form titles.
 */
package app.requestsupport;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class R_Strings {
  public static final int accompanying_passenger = R.string.accompanying_passenger;
  public static final int correction_field_picker_title = R.string.correction_field_picker_title;
  /**
   * The extra-info sheet has only a submit button id, while the retry sheet below has both submit
   * and cancel.
   */
  public static final int extra_info_sheet_description = R.string.extra_info_sheet_description;
  public static final int extra_info_sheet_submit_button = R.string.extra_info_sheet_submit_button;
  public static final int extra_info_sheet_title = R.string.extra_info_sheet_title;
  public static final int form_title_animal_transfer = R.string.form_title_animal_transfer;
  public static final int form_title_child_ticket = R.string.form_title_child_ticket;
  public static final int form_title_correction = R.string.form_title_correction;
  public static final int form_title_special_service = R.string.form_title_special_service;
  public static final int form_type_picker_title = R.string.form_type_picker_title;
  public static final int infant_cradle = R.string.infant_cradle;
  public static final int passenger_picker_title = R.string.passenger_picker_title;
  public static final int passenger_seat_label = R.string.passenger_seat_label;
  public static final int retry_sheet_cancel_button = R.string.retry_sheet_cancel_button;
  public static final int retry_sheet_description = R.string.retry_sheet_description;
  public static final int retry_sheet_submit_button = R.string.retry_sheet_submit_button;
  public static final int retry_sheet_title = R.string.retry_sheet_title;
  public static final int service_picker_title = R.string.service_picker_title;
  /**
   * Each wheelchair_wch* label has a service_wch*_description entry with the same code, three
   * pairs in all.
   */
  public static final int service_wchc_description = R.string.service_wchc_description;
  public static final int service_wchr_description = R.string.service_wchr_description;
  public static final int service_wchs_description = R.string.service_wchs_description;
  public static final int sports_equipment = R.string.sports_equipment;
  public static final int wheelchair_wchc = R.string.wheelchair_wchc;
  public static final int wheelchair_wchr = R.string.wheelchair_wchr;
  public static final int wheelchair_wchs = R.string.wheelchair_wchs;
}
