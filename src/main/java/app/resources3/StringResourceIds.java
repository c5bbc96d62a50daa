/*
 * Gives string resources a second set of names: 114 fields hold fixed integer literals and 92
 * fields copy the R.string entry of the same name. There are no methods and no state beyond these
 * constants, so callers only read single fields. The literals are fixed in source and do not
 * follow R. Each alias equals whatever R.string holds for its name at the moment its value is
 * taken.
 */
package app.resources3;

import com.kupi.R;

/**
 * Declares no constructor, so Java gives it a public no-argument one; an instance carries nothing,
 * and callers use the static fields directly.
 */
public final class StringResourceIds {
    /**
     * Literal fields like this are compile-time constants, so Java copies the number into each
     * class that reads it; after a change here, a caller still sees the old number until it is
     * itself recompiled.
     */
    public static final int stringIdUpperA = 2131952293;

    /**
     * The 0 suffix does not derive this value from stringIdUpperA: 2131953491 minus 2131952293 is
     * 1198, so the suffixed and plain fields of one letter are independent numbers and neither can
     * be computed from the other.
     */
    public static final int stringIdUpperA0 = 2131953491;

    public static final int stringIdUpperB = 2131952294;

    public static final int stringIdUpperB0 = 2131953632;

    public static final int stringIdUpperC = 2131952324;

    public static final int stringIdUpperC0 = 2131953633;

    public static final int stringIdUpperD = 2131952325;

    public static final int stringIdUpperD0 = 2131953784;

    public static final int stringIdUpperE = 2131952327;

    public static final int stringIdUpperE0 = 2131953809;

    public static final int stringIdUpperF = 2131952330;

    public static final int stringIdUpperF0 = 2131953815;

    public static final int stringIdUpperG = 2131952331;

    public static final int stringIdUpperG0 = 2131953816;

    public static final int stringIdUpperH = 2131952334;

    public static final int stringIdUpperH0 = 2131954010;

    public static final int stringIdUpperI = 2131952336;

    public static final int stringIdUpperI0 = 2131954011;

    /**
     * Neighbouring letters need not hold neighbouring values: stringIdUpperI is 2131952336 and
     * this one 2131952457, a step of 121, while stringIdUpperA to stringIdUpperB is a step of one,
     * so no field can be filled in by counting from the one before.
     */
    public static final int stringIdUpperJ = 2131952457;

    public static final int stringIdUpperJ0 = 2131954013;

    public static final int stringIdUpperK = 2131952482;

    public static final int stringIdUpperK0 = 2131954225;

    public static final int stringIdUpperL = 2131952483;

    public static final int stringIdUpperL0 = 2131954227;

    public static final int stringIdUpperM = 2131952485;

    public static final int stringIdUpperM0 = 2131954246;

    public static final int stringIdUpperN = 2131952486;

    public static final int stringIdUpperN0 = 2131954309;

    public static final int stringIdUpperO = 2131952487;

    public static final int stringIdUpperO0 = 2131954310;

    public static final int stringIdUpperP = 2131952488;

    public static final int stringIdUpperP0 = 2131954311;

    public static final int stringIdUpperQ = 2131952491;

    public static final int stringIdUpperQ0 = 2131954313;

    public static final int stringIdUpperR = 2131952492;

    public static final int stringIdUpperR0 = 2131954339;

    public static final int stringIdUpperS = 2131952493;

    public static final int stringIdUpperS0 = 2131954340;

    public static final int stringIdUpperT = 2131952494;

    public static final int stringIdUpperT0 = 2131954341;

    public static final int stringIdUpperU = 2131952495;

    public static final int stringIdUpperU0 = 2131954342;

    public static final int stringIdUpperV = 2131952496;

    public static final int stringIdUpperV0 = 2131954343;

    public static final int stringIdUpperW = 2131952497;

    public static final int stringIdUpperW0 = 2131954344;

    public static final int stringIdUpperX = 2131952501;

    public static final int stringIdUpperX0 = 2131954345;

    public static final int stringIdUpperY = 2131952504;

    public static final int stringIdUpperY0 = 2131954346;

    public static final int stringIdUpperZ = 2131952506;

    public static final int stringIdUpperZ0 = 2131954347;

    /**
     * Read in the order lower A to Z, upper A to Z, lower A0 to Z0, upper A0 to Z0, then lower A1
     * to J1, the literals strictly increase, starting here at 2131951711, so no two literal fields
     * share a value. A new literal placed in that sequence keeps them distinct only if it lies
     * strictly between its two neighbours.
     */
    public static final int stringIdLowerA = 2131951711;

    public static final int stringIdLowerA0 = 2131952509;

    /**
     * Only lower letters A through J have a third field with suffix 1; lower K through Z stop at
     * suffix 0, and no upper letter goes past 0, which gives 52 upper-case fields and 62
     * lower-case ones.
     */
    public static final int stringIdLowerA1 = 2131954414;

    public static final int stringIdLowerB = 2131951715;

    public static final int stringIdLowerB0 = 2131952511;

    public static final int stringIdLowerB1 = 2131954592;

    public static final int stringIdLowerC = 2131951717;

    public static final int stringIdLowerC0 = 2131952513;

    public static final int stringIdLowerC1 = 2131954603;

    public static final int stringIdLowerD = 2131951721;

    public static final int stringIdLowerD0 = 2131952517;

    public static final int stringIdLowerD1 = 2131954611;

    public static final int stringIdLowerE = 2131951722;

    public static final int stringIdLowerE0 = 2131952518;

    public static final int stringIdLowerE1 = 2131954613;

    public static final int stringIdLowerF = 2131951723;

    public static final int stringIdLowerF0 = 2131952519;

    public static final int stringIdLowerF1 = 2131954614;

    public static final int stringIdLowerG = 2131951724;

    public static final int stringIdLowerG0 = 2131952520;

    public static final int stringIdLowerG1 = 2131954672;

    public static final int stringIdLowerH = 2131951725;

    public static final int stringIdLowerH0 = 2131952521;

    public static final int stringIdLowerH1 = 2131954715;

    public static final int stringIdLowerI = 2131951859;

    public static final int stringIdLowerI0 = 2131952522;

    public static final int stringIdLowerI1 = 2131954716;

    public static final int stringIdLowerJ = 2131951860;

    public static final int stringIdLowerJ0 = 2131952529;

    /**
     * The largest literal in the class, 2131954722, and the last in the ascending sequence; with
     * stringIdLowerA as the smallest, every literal is positive and well under Integer.MAX_VALUE,
     * 2147483647, so none overflows a Java int.
     */
    public static final int stringIdLowerJ1 = 2131954722;

    public static final int stringIdLowerK = 2131951861;

    public static final int stringIdLowerK0 = 2131952530;

    public static final int stringIdLowerL = 2131951862;

    public static final int stringIdLowerL0 = 2131952531;

    public static final int stringIdLowerM = 2131951978;

    public static final int stringIdLowerM0 = 2131952532;

    public static final int stringIdLowerN = 2131951984;

    public static final int stringIdLowerN0 = 2131952534;

    public static final int stringIdLowerO = 2131952005;

    public static final int stringIdLowerO0 = 2131952535;

    public static final int stringIdLowerP = 2131952073;

    public static final int stringIdLowerP0 = 2131952536;

    public static final int stringIdLowerQ = 2131952201;

    public static final int stringIdLowerQ0 = 2131952537;

    public static final int stringIdLowerR = 2131952202;

    public static final int stringIdLowerR0 = 2131952539;

    public static final int stringIdLowerS = 2131952203;

    public static final int stringIdLowerS0 = 2131952542;

    public static final int stringIdLowerT = 2131952224;

    public static final int stringIdLowerT0 = 2131952545;

    public static final int stringIdLowerU = 2131952273;

    public static final int stringIdLowerU0 = 2131952546;

    public static final int stringIdLowerV = 2131952274;

    public static final int stringIdLowerV0 = 2131952566;

    public static final int stringIdLowerW = 2131952288;

    public static final int stringIdLowerW0 = 2131953422;

    public static final int stringIdLowerX = 2131952289;

    public static final int stringIdLowerX0 = 2131953430;

    public static final int stringIdLowerY = 2131952290;

    public static final int stringIdLowerY0 = 2131953484;

    /**
     * stringIdLowerZ, 2131952291, is the top of the plain lower-letter run; the next value in the
     * ascending sequence is stringIdUpperA at 2131952293, so that run and the plain upper run do
     * not overlap.
     */
    public static final int stringIdLowerZ = 2131952291;

    /**
     * The literals end here; from the next field on, values come from R.string and are not covered
     * by the ascending order described above.
     */
    public static final int stringIdLowerZ0 = 2131953485;

    /**
     * Each alias names the R.string field with the identical identifier, so this class compiles
     * only while R.string declares every one of these 92 names. A renamed or removed string
     * resource fails here at build time rather than leaving a number that points elsewhere. The
     * literal fields above get no such check.
     */
    public static final int airlines = R.string.airlines;
    /**
     * If the R.string field is itself a compile-time constant, Java inlines it into callers;
     * otherwise the value is read once when this class initializes. Either way the alias equals
     * R.string's value at that moment and cannot change afterwards, since the field is final.
     */
    public static final int airplane = R.string.airplane;
    public static final int allDayLabel = R.string.allDayLabel;
    public static final int allPortsTitle = R.string.allPortsTitle;
    public static final int anyAirline = R.string.anyAirline;
    public static final int anyCity = R.string.anyCity;
    public static final int anyStation = R.string.anyStation;
    public static final int anyTransport = R.string.anyTransport;
    public static final int applyFilters = R.string.applyFilters;
    public static final int arrivalPortsTitle = R.string.arrivalPortsTitle;
    public static final int arrivalTime = R.string.arrivalTime;
    public static final int baggage = R.string.baggage;
    public static final int baggageCategory = R.string.baggageCategory;
    public static final int braraRiaAction = R.string.braraRiaAction;
    public static final int braraRiaDescription = R.string.braraRiaDescription;
    public static final int braraRiaTitle = R.string.braraRiaTitle;
    public static final int cancelText = R.string.cancelText;
    public static final int carrierPickerHeader = R.string.carrierPickerHeader;
    public static final int carrierPickerTitle = R.string.carrierPickerTitle;
    public static final int cities = R.string.cities;
    public static final int cityAirports = R.string.cityAirports;
    public static final int clearFilters = R.string.clearFilters;
    public static final int collapseButtonText = R.string.collapseButtonText;
    public static final int departurePortsTitle = R.string.departurePortsTitle;
    public static final int departureTime = R.string.departureTime;
    public static final int departureTimeFormat = R.string.departureTimeFormat;
    public static final int directTrain = R.string.directTrain;
    public static final int durationRangeLabel = R.string.durationRangeLabel;
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorSubmitText = R.string.errorSubmitText;
    public static final int errorTitle = R.string.errorTitle;
    public static final int expandButtonText = R.string.expandButtonText;
    public static final int filterButtonText = R.string.filterButtonText;
    public static final int filtersNoResults = R.string.filtersNoResults;
    public static final int filtersTabOutbound = R.string.filtersTabOutbound;
    public static final int filtersTabReturn = R.string.filtersTabReturn;
    public static final int filtersTitle = R.string.filtersTitle;
    /**
     * dayWord falls outside the alphabetical run around it; this has no effect, because no
     * initializer here reads another field of this class, so static initialization order cannot
     * change any value.
     */
    public static final int dayWord = R.string.dayWord;
    public static final int fromCityLabel = R.string.fromCityLabel;
    public static final int headerTitle = R.string.headerTitle;
    public static final int locationInTemplate = R.string.locationInTemplate;
    public static final int locationTitleFormat = R.string.locationTitleFormat;
    public static final int newElementTag = R.string.newElementTag;
    public static final int nightTransfer = R.string.nightTransfer;
    public static final int noTransfers = R.string.noTransfers;
    public static final int oneTransfer = R.string.oneTransfer;
    /**
     * passengerCount and selectedCount are R.string entries, not R.plurals like the two ids in
     * MiscResourceIds, so they resolve through getString as one fixed text, not through
     * getQuantityString.
     */
    public static final int passengerCount = R.string.passengerCount;
    public static final int pickerCancel = R.string.pickerCancel;
    public static final int priceFormat = R.string.priceFormat;
    public static final int quickFilterBaggage = R.string.quickFilterBaggage;
    public static final int quickFilterDirect = R.string.quickFilterDirect;
    public static final int rangeFormat = R.string.rangeFormat;
    public static final int resetFilters = R.string.resetFilters;
    public static final int returnArrivalTime = R.string.returnArrivalTime;
    public static final int returnDepartureTime = R.string.returnDepartureTime;
    public static final int rzdFeesAboutDescription = R.string.rzdFeesAboutDescription;
    public static final int saveButtonText = R.string.saveButtonText;
    public static final int searchHint = R.string.searchHint;
    public static final int selectedCount = R.string.selectedCount;
    public static final int snackbarAction = R.string.snackbarAction;
    public static final int snackbarMessage = R.string.snackbarMessage;
    public static final int sortButtonText = R.string.sortButtonText;
    public static final int sortingByArrivalTime = R.string.sortingByArrivalTime;
    public static final int sortingByCarrier = R.string.sortingByCarrier;
    public static final int sortingByDepartureTime = R.string.sortingByDepartureTime;
    public static final int sortingByPrice = R.string.sortingByPrice;
    public static final int sortingByRzdCarrier = R.string.sortingByRzdCarrier;
    public static final int sortingByTransfersCount = R.string.sortingByTransfersCount;
    public static final int sortingByTravelTime = R.string.sortingByTravelTime;
    public static final int sortingTitle = R.string.sortingTitle;
    public static final int stations = R.string.stations;
    public static final int timeOffsetLabel = R.string.timeOffsetLabel;
    public static final int timeRangeLabel = R.string.timeRangeLabel;
    public static final int toCityLabel = R.string.toCityLabel;
    public static final int train = R.string.train;
    public static final int transferCategory = R.string.transferCategory;
    public static final int transferDurationCategory = R.string.transferDurationCategory;
    public static final int transferDurationRange = R.string.transferDurationRange;
    public static final int transferType = R.string.transferType;
    public static final int transportFallback = R.string.transportFallback;
    public static final int transportPickerHeader = R.string.transportPickerHeader;
    public static final int transportPickerTitle = R.string.transportPickerTitle;
    public static final int transportWithoutCodeName = R.string.transportWithoutCodeName;
    public static final int transports = R.string.transports;
    public static final int travelTimeCategory = R.string.travelTimeCategory;
    public static final int travelTimeUpTo = R.string.travelTimeUpTo;
    public static final int tripCategory = R.string.tripCategory;
    public static final int tripRoute = R.string.tripRoute;
    public static final int tripWord = R.string.tripWord;
    public static final int twoTransfers = R.string.twoTransfers;
    public static final int vehicleCategory = R.string.vehicleCategory;
    /**
     * Last alias. Every field here is just an int id; turning one into text takes an Android
     * Resources or Context lookup such as getString, which throws Resources.NotFoundException if
     * no resource has that id.
     */
    public static final int withoutTransfers = R.string.withoutTransfers;
}
