/*
 * Gives the option screens one place to take these string ids from. Each field is a static final
 * copy of an R.string id, and the class adds no text of its own.
 */
package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class OptionStringRes {
  /**
   * The fields are in alphabetical order of their names, and CITY_PAIR comes first because
   * capitals sort before lower case.
   */
  public static final int CITY_PAIR = R.string.CITY_PAIR;
  public static final int durationHours = R.string.durationHours;
  public static final int durationMinutes = R.string.durationMinutes;
  public static final int exchangeTitle = R.string.exchangeTitle;
  public static final int extraSeatsFree = R.string.extraSeatsFree;
  public static final int fareBasic = R.string.fareBasic;
  public static final int fareUltimate = R.string.fareUltimate;
  public static final int fareValue = R.string.fareValue;
  /**
   * Hand luggage and luggage each have an included, an unavailable and a weight entry.
   */
  public static final int handLuggageIncluded = R.string.handLuggageIncluded;
  public static final int handLuggageUnavailable = R.string.handLuggageUnavailable;
  public static final int handLuggageWeight = R.string.handLuggageWeight;
  public static final int lessThan = R.string.lessThan;
  public static final int luggageIncluded = R.string.luggageIncluded;
  public static final int luggagePaid = R.string.luggagePaid;
  public static final int luggageUnavailable = R.string.luggageUnavailable;
  public static final int luggageWeight = R.string.luggageWeight;
  public static final int moreThan = R.string.moreThan;
  public static final int optionNumber = R.string.optionNumber;
  public static final int optionTemplate = R.string.optionTemplate;
  /**
   * This is the same R.string.returnTitle id that RailwayStrings.returnTitle holds, so both
   * classes give one text.
   */
  public static final int returnTitle = R.string.returnTitle;
  public static final int seatSelectionFree = R.string.seatSelectionFree;
  public static final int seatSelectionPaid = R.string.seatSelectionPaid;
  public static final int seatSelectionSeats = R.string.seatSelectionSeats;
  public static final int seatSelectionTypesRows = R.string.seatSelectionTypesRows;
  /**
   * The three state strings are free, paid and unavailable.
   */
  public static final int stateFree = R.string.stateFree;
  public static final int statePaid = R.string.statePaid;
  public static final int stateUnavailable = R.string.stateUnavailable;
}
