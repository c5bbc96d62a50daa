package app.common.text;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  public static final int CABIN_BUSINESS = R.string.CABIN_BUSINESS;
  public static final int CABIN_ECONOMY = R.string.CABIN_ECONOMY;
  public static final int CABIN_FIRST = R.string.CABIN_FIRST;
  public static final int CONTINUE_WITHOUT_THE_ANCILLARY_SERVICE = R.string.CONTINUE_WITHOUT_THE_ANCILLARY_SERVICE;
  public static final int DURATION_DAYS_HOURS_MINUTES = R.string.DURATION_DAYS_HOURS_MINUTES;
  public static final int DURATION_DAYS_HOURS_MINUTES_SHORT = R.string.DURATION_DAYS_HOURS_MINUTES_SHORT;
  public static final int DURATION_HOURS_MINUTES = R.string.DURATION_HOURS_MINUTES;
  public static final int DURATION_HOURS_MINUTES_SHORT = R.string.DURATION_HOURS_MINUTES_SHORT;
  public static final int DURATION_MINUTES = R.string.DURATION_MINUTES;
  public static final int DURATION_MINUTES_SHORT = R.string.DURATION_MINUTES_SHORT;
  public static final int EMAIL_APP_NOT_FOUND = R.string.EMAIL_APP_NOT_FOUND;
  public static final int SOMETHING_WENT_WRONG = R.string.SOMETHING_WENT_WRONG;
  public static final int TO_THE_CHAT = R.string.TO_THE_CHAT;
  public static final int cabinSeatSubtitle = R.string.cabinSeatSubtitle;
  public static final int cabinTitle = R.string.cabinTitle;
  public static final int charterTitle = R.string.charterTitle;
  public static final int chooserTitle = R.string.chooserTitle;
  public static final int documentTypeBirthCertificateRu = R.string.documentTypeBirthCertificateRu;
  public static final int documentTypePassport = R.string.documentTypePassport;
  public static final int documentTypePassportRuDomestic = R.string.documentTypePassportRuDomestic;
  public static final int documentTypePassportRuInternational = R.string.documentTypePassportRuInternational;
  public static final int duration_days = R.string.duration_days;
  public static final int duration_days_hours = R.string.duration_days_hours;
  public static final int duration_days_hours_minutes = R.string.duration_days_hours_minutes;
  public static final int duration_days_minutes = R.string.duration_days_minutes;
  public static final int duration_hours = R.string.duration_hours;
  public static final int duration_hours_minutes = R.string.duration_hours_minutes;
  public static final int duration_minutes = R.string.duration_minutes;
  public static final int errorStateButton = R.string.errorStateButton;
  public static final int errorStateDescription = R.string.errorStateDescription;
  public static final int errorStateTitle = R.string.errorStateTitle;
  public static final int lokalise_project_id = R.string.lokalise_project_id;
  public static final int lokalise_sdk_token = R.string.lokalise_sdk_token;
  public static final int nameLabelPassport = R.string.nameLabelPassport;
  public static final int nameLabelPassportRuInternational = R.string.nameLabelPassportRuInternational;
  public static final int nameLabelRuDocument = R.string.nameLabelRuDocument;
  public static final int numberLabelBirthCertificateRu = R.string.numberLabelBirthCertificateRu;
  public static final int numberLabelPassport = R.string.numberLabelPassport;
  public static final int numberLabelPassportRuDomestic = R.string.numberLabelPassportRuDomestic;
  public static final int numberLabelPassportRuInternational = R.string.numberLabelPassportRuInternational;
  public static final int passengerAdult = R.string.passengerAdult;
  public static final int passengerChild = R.string.passengerChild;
  public static final int passengerInfant = R.string.passengerInfant;
  public static final int seatTitle = R.string.seatTitle;
  public static final int specialFareTitle = R.string.specialFareTitle;
}
