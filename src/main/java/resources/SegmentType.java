package resources;

/**
 * View types of the payment details segments (PaymentSegment.segmentType), one for each kind of row.
 */
public final class SegmentType {
  public static final int record = 0;
  public static final int indexedTitle = 1;
  public static final int additionalServices = 2;
  public static final int discount = 3;
}
