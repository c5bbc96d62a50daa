package app.coverage;

/**
 * The Alfastrah flight coverage of a booking: whether it is taken and its price. Java, so that the
 * Kotlin implementations override the getters and the summary reads them as properties.
 */
public interface AlfastrahCoverage {

    long getPriceAmount();

    boolean isSelected();

    /**
     * What the coverage adds to the sum of the chosen services: its price when taken, else 0.
     */
    default long getTotalAmount() {
        return isSelected() ? getPriceAmount() : 0L;
    }
}
