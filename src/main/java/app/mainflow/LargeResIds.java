/*
 * Holds integer resource ids as public constants of two kinds: raw literal values that stand on
 * their own, and aliases that copy the generated R.string field of the same name. Callers read the
 * fields directly and nothing is computed, so there is no state and no call order to respect. The
 * literal fields are compile-time constants, so javac copies their values into every class that
 * reads them. Editing one of those values only takes effect in a caller after that caller is
 * recompiled as well.
 */
package app.mainflow;

import com.kupi.R;

/**
 * Raw resource ids.
 */
public final class LargeResIds {
    /**
     * Raw ids come in lettered groups: a base field plus fields with suffixes 0, 1 and 2. Within
     * each group the values rise with the suffix; this group holds 2131951997, 2131952636,
     * 2131953658 and 2131954269. Nothing in this class links these literals to generated
     * resources, so they keep their values whatever R assigns.
     */
    public static final int resIdUpperA = 2131951997;
    public static final int resIdUpperA0 = 2131952636;
    public static final int resIdUpperA1 = 2131953658;
    public static final int resIdUpperA2 = 2131954269;

    public static final int resIdUpperB = 2131952002;
    public static final int resIdUpperB0 = 2131952637;
    public static final int resIdUpperB1 = 2131953659;
    public static final int resIdUpperB2 = 2131954270;

    public static final int resIdUpperC = 2131952073;
    public static final int resIdUpperC0 = 2131952640;
    public static final int resIdUpperC1 = 2131953660;
    public static final int resIdUpperC2 = 2131954296;

    public static final int resIdUpperD = 2131952075;
    public static final int resIdUpperD0 = 2131952641;
    public static final int resIdUpperD1 = 2131953661;
    public static final int resIdUpperD2 = 2131954305;

    public static final int resIdUpperE = 2131952078;
    public static final int resIdUpperE0 = 2131952642;
    public static final int resIdUpperE1 = 2131953662;
    public static final int resIdUpperE2 = 2131954306;

    public static final int resIdUpperF = 2131952079;
    public static final int resIdUpperF0 = 2131952643;
    public static final int resIdUpperF1 = 2131953665;
    public static final int resIdUpperF2 = 2131954338;

    public static final int resIdUpperG = 2131952081;
    public static final int resIdUpperG0 = 2131952644;
    public static final int resIdUpperG1 = 2131953666;
    public static final int resIdUpperG2 = 2131954386;

    public static final int resIdUpperH = 2131952082;
    public static final int resIdUpperH0 = 2131953175;
    public static final int resIdUpperH1 = 2131953667;
    public static final int resIdUpperH2 = 2131954484;

    public static final int resIdUpperI = 2131952089;
    public static final int resIdUpperI0 = 2131953202;
    public static final int resIdUpperI1 = 2131953669;
    public static final int resIdUpperI2 = 2131954492;

    public static final int resIdUpperJ = 2131952125;
    public static final int resIdUpperJ0 = 2131953203;
    public static final int resIdUpperJ1 = 2131953670;
    public static final int resIdUpperJ2 = 2131954493;

    public static final int resIdUpperK = 2131952126;
    public static final int resIdUpperK0 = 2131953204;
    public static final int resIdUpperK1 = 2131953674;
    public static final int resIdUpperK2 = 2131954494;

    public static final int resIdUpperL = 2131952127;
    public static final int resIdUpperL0 = 2131953205;
    public static final int resIdUpperL1 = 2131953676;
    public static final int resIdUpperL2 = 2131954497;

    public static final int resIdUpperM = 2131952128;
    public static final int resIdUpperM0 = 2131953320;
    public static final int resIdUpperM1 = 2131953677;
    public static final int resIdUpperM2 = 2131954499;

    public static final int resIdUpperN = 2131952129;
    public static final int resIdUpperN0 = 2131953321;
    public static final int resIdUpperN1 = 2131953678;
    public static final int resIdUpperN2 = 2131954500;

    public static final int resIdUpperO = 2131952130;
    public static final int resIdUpperO0 = 2131953322;
    public static final int resIdUpperO1 = 2131953679;
    public static final int resIdUpperO2 = 2131954560;

    public static final int resIdUpperP = 2131952202;
    public static final int resIdUpperP0 = 2131953325;
    public static final int resIdUpperP1 = 2131953680;
    public static final int resIdUpperP2 = 2131954564;

    public static final int resIdUpperQ = 2131952215;
    public static final int resIdUpperQ0 = 2131953326;
    public static final int resIdUpperQ1 = 2131953681;
    public static final int resIdUpperQ2 = 2131954602;

    public static final int resIdUpperR = 2131952217;
    public static final int resIdUpperR0 = 2131953328;
    public static final int resIdUpperR1 = 2131953682;
    public static final int resIdUpperR2 = 2131954606;

    public static final int resIdUpperS = 2131952233;
    public static final int resIdUpperS0 = 2131953329;
    public static final int resIdUpperS1 = 2131953683;
    public static final int resIdUpperS2 = 2131954609;

    /**
     * From T through Z the upper-case groups stop at suffix 1, so names such as resIdUpperT2 do
     * not exist, and a reference to one fails to compile.
     */
    public static final int resIdUpperT = 2131952235;
    public static final int resIdUpperT0 = 2131953348;
    public static final int resIdUpperT1 = 2131953700;

    public static final int resIdUpperU = 2131952245;
    public static final int resIdUpperU0 = 2131953426;
    public static final int resIdUpperU1 = 2131953710;

    public static final int resIdUpperV = 2131952283;
    public static final int resIdUpperV0 = 2131953437;
    public static final int resIdUpperV1 = 2131953716;

    public static final int resIdUpperW = 2131952337;
    public static final int resIdUpperW0 = 2131953438;
    public static final int resIdUpperW1 = 2131953735;

    public static final int resIdUpperX = 2131952341;
    public static final int resIdUpperX0 = 2131953527;
    public static final int resIdUpperX1 = 2131953736;

    public static final int resIdUpperY = 2131952348;
    public static final int resIdUpperY0 = 2131953573;
    public static final int resIdUpperY1 = 2131953739;

    public static final int resIdUpperZ = 2131952360;
    public static final int resIdUpperZ0 = 2131953574;
    public static final int resIdUpperZ1 = 2131953743;

    /**
     * The lower-case groups follow the upper-case pattern, and all twenty-six carry suffixes 0
     * through 2. Their names differ from the upper-case ones only in Upper versus Lower, so a slip
     * in that one word picks a different id without any compile error.
     */
    public static final int resIdLowerA = 2131951665;
    public static final int resIdLowerA0 = 2131952362;
    public static final int resIdLowerA1 = 2131953576;
    public static final int resIdLowerA2 = 2131953760;

    public static final int resIdLowerB = 2131951700;
    public static final int resIdLowerB0 = 2131952364;
    public static final int resIdLowerB1 = 2131953577;
    public static final int resIdLowerB2 = 2131953769;

    public static final int resIdLowerC = 2131951703;
    public static final int resIdLowerC0 = 2131952365;
    public static final int resIdLowerC1 = 2131953578;
    public static final int resIdLowerC2 = 2131953780;

    public static final int resIdLowerD = 2131951704;
    public static final int resIdLowerD0 = 2131952366;
    public static final int resIdLowerD1 = 2131953579;
    public static final int resIdLowerD2 = 2131953781;

    public static final int resIdLowerE = 2131951705;
    public static final int resIdLowerE0 = 2131952368;
    public static final int resIdLowerE1 = 2131953583;
    public static final int resIdLowerE2 = 2131953782;

    public static final int resIdLowerF = 2131951706;
    public static final int resIdLowerF0 = 2131952369;
    public static final int resIdLowerF1 = 2131953588;
    public static final int resIdLowerF2 = 2131953783;

    public static final int resIdLowerG = 2131951707;
    public static final int resIdLowerG0 = 2131952370;
    public static final int resIdLowerG1 = 2131953589;
    public static final int resIdLowerG2 = 2131953807;

    public static final int resIdLowerH = 2131951708;
    public static final int resIdLowerH0 = 2131952371;
    public static final int resIdLowerH1 = 2131953607;
    public static final int resIdLowerH2 = 2131953831;

    public static final int resIdLowerI = 2131951709;
    public static final int resIdLowerI0 = 2131952372;
    public static final int resIdLowerI1 = 2131953608;
    public static final int resIdLowerI2 = 2131953832;

    public static final int resIdLowerJ = 2131951731;
    public static final int resIdLowerJ0 = 2131952373;
    public static final int resIdLowerJ1 = 2131953609;
    public static final int resIdLowerJ2 = 2131953833;

    public static final int resIdLowerK = 2131951755;
    public static final int resIdLowerK0 = 2131952375;
    public static final int resIdLowerK1 = 2131953610;
    public static final int resIdLowerK2 = 2131953834;

    public static final int resIdLowerL = 2131951771;
    public static final int resIdLowerL0 = 2131952552;
    public static final int resIdLowerL1 = 2131953611;
    public static final int resIdLowerL2 = 2131953837;

    public static final int resIdLowerM = 2131951772;
    public static final int resIdLowerM0 = 2131952559;
    public static final int resIdLowerM1 = 2131953614;
    public static final int resIdLowerM2 = 2131953838;

    public static final int resIdLowerN = 2131951773;
    public static final int resIdLowerN0 = 2131952595;
    public static final int resIdLowerN1 = 2131953628;
    public static final int resIdLowerN2 = 2131953839;

    public static final int resIdLowerO = 2131951806;
    public static final int resIdLowerO0 = 2131952596;
    public static final int resIdLowerO1 = 2131953634;
    public static final int resIdLowerO2 = 2131953840;

    public static final int resIdLowerP = 2131951843;
    public static final int resIdLowerP0 = 2131952597;
    public static final int resIdLowerP1 = 2131953635;
    public static final int resIdLowerP2 = 2131954067;

    public static final int resIdLowerQ = 2131951863;
    public static final int resIdLowerQ0 = 2131952598;
    public static final int resIdLowerQ1 = 2131953638;
    public static final int resIdLowerQ2 = 2131954209;

    public static final int resIdLowerR = 2131951864;
    public static final int resIdLowerR0 = 2131952599;
    public static final int resIdLowerR1 = 2131953643;
    public static final int resIdLowerR2 = 2131954210;

    public static final int resIdLowerS = 2131951868;
    public static final int resIdLowerS0 = 2131952600;
    public static final int resIdLowerS1 = 2131953647;
    public static final int resIdLowerS2 = 2131954222;

    public static final int resIdLowerT = 2131951894;
    public static final int resIdLowerT0 = 2131952601;
    public static final int resIdLowerT1 = 2131953649;
    public static final int resIdLowerT2 = 2131954228;

    public static final int resIdLowerU = 2131951904;
    public static final int resIdLowerU0 = 2131952602;
    public static final int resIdLowerU1 = 2131953650;
    public static final int resIdLowerU2 = 2131954237;

    public static final int resIdLowerV = 2131951905;
    public static final int resIdLowerV0 = 2131952608;
    public static final int resIdLowerV1 = 2131953652;
    public static final int resIdLowerV2 = 2131954238;

    public static final int resIdLowerW = 2131951906;
    public static final int resIdLowerW0 = 2131952624;
    public static final int resIdLowerW1 = 2131953653;
    public static final int resIdLowerW2 = 2131954239;

    public static final int resIdLowerX = 2131951914;
    public static final int resIdLowerX0 = 2131952626;
    public static final int resIdLowerX1 = 2131953654;
    public static final int resIdLowerX2 = 2131954242;

    public static final int resIdLowerY = 2131951994;
    public static final int resIdLowerY0 = 2131952632;
    public static final int resIdLowerY1 = 2131953656;
    public static final int resIdLowerY2 = 2131954243;

    public static final int resIdLowerZ = 2131951995;
    public static final int resIdLowerZ0 = 2131952635;
    public static final int resIdLowerZ1 = 2131953657;
    public static final int resIdLowerZ2 = 2131954249;

    /**
     * From here on each field copies the R.string field with the identical name, so its value
     * follows R at build time instead of being a fixed literal. Renaming or removing the string
     * resource breaks compilation of this class, which points at the alias that needs updating.
     */
    public static final int RES_ID_CARD_ALREADY_USED = R.string.RES_ID_CARD_ALREADY_USED;
    /**
     * Alias names copy the R names exactly, including the upper-case RES_ID_ prefix here and the
     * snake_case entries further down, so keep the two in step when adding or renaming an alias.
     */
    public static final int RES_ID_PAY_WITH_PRICE = R.string.RES_ID_PAY_WITH_PRICE;
    public static final int addMeal = R.string.addMeal;
    public static final int adultAgeAviaError = R.string.adultAgeAviaError;
    public static final int adultAgeError = R.string.adultAgeError;
    public static final int adultLabel = R.string.adultLabel;
    public static final int appearance_payment_bank_card_block_others_title = R.string.appearance_payment_bank_card_block_others_title;
    public static final int appearance_payment_bank_card_default_title = R.string.appearance_payment_bank_card_default_title;
    public static final int appearance_subscription_agreement_company = R.string.appearance_subscription_agreement_company;
    public static final int appearance_subscription_agreement_offer = R.string.appearance_subscription_agreement_offer;
    public static final int appearance_subscription_b2b_policy = R.string.appearance_subscription_b2b_policy;
    public static final int appearance_subscription_personal_data_agreement = R.string.appearance_subscription_personal_data_agreement;
    public static final int appearance_subscription_policy_offer = R.string.appearance_subscription_policy_offer;
    public static final int appearance_subscription_travel_guardian_agreement = R.string.appearance_subscription_travel_guardian_agreement;
    public static final int appearance_subscription_travel_guardian_policy = R.string.appearance_subscription_travel_guardian_policy;
    public static final int birthCertificateNotAllowedError = R.string.birthCertificateNotAllowedError;
    public static final int birthdateEmptyError = R.string.birthdateEmptyError;
    public static final int birthdateNotSelectedError = R.string.birthdateNotSelectedError;
    public static final int bookingExpired = R.string.bookingExpired;
    public static final int bookingExpiresIn = R.string.bookingExpiresIn;
    public static final int buttonNewSearch = R.string.buttonNewSearch;
    public static final int buttonRefresh = R.string.buttonRefresh;
    public static final int buttonSearchAgain = R.string.buttonSearchAgain;
    public static final int cancel = R.string.cancel;
    public static final int childAgeAviaError = R.string.childAgeAviaError;
    public static final int childAgeError = R.string.childAgeError;
    public static final int childLabel = R.string.childLabel;
    public static final int confirm = R.string.confirm;
    public static final int countryOfOriginNotSelectedError = R.string.countryOfOriginNotSelectedError;
    public static final int defaultDialogMessage = R.string.defaultDialogMessage;
    public static final int delay_coverage_price = R.string.delay_coverage_price;
    public static final int documentExpiredError = R.string.documentExpiredError;
    public static final int documentNumberEmptyError = R.string.documentNumberEmptyError;
    public static final int documentTypeTitle = R.string.documentTypeTitle;
    public static final int duplicateDocumentsError = R.string.duplicateDocumentsError;
    public static final int emailEmptyError = R.string.emailEmptyError;
    public static final int emailSyntaxError = R.string.emailSyntaxError;
    public static final int expirationDateEmptyError = R.string.expirationDateEmptyError;
    public static final int expiringStatusWithTime = R.string.expiringStatusWithTime;
    public static final int expiringStatusWithoutTime = R.string.expiringStatusWithoutTime;
    public static final int firstNameMaxLengthExceededError = R.string.firstNameMaxLengthExceededError;
    public static final int flightReplacementButton = R.string.flightReplacementButton;
    public static final int flightReplacementQuestionButton = R.string.flightReplacementQuestionButton;
    public static final int gdsPaymentTitle = R.string.gdsPaymentTitle;
    public static final int genderUndefinedError = R.string.genderUndefinedError;
    public static final int guaranteeBannerDescription = R.string.guaranteeBannerDescription;
    public static final int guaranteeBannerDescriptionAlternate = R.string.guaranteeBannerDescriptionAlternate;
    public static final int guaranteeBannerTitle = R.string.guaranteeBannerTitle;
    public static final int guaranteePriceFormat = R.string.guaranteePriceFormat;
    public static final int howSelectDocumentTitle = R.string.howSelectDocumentTitle;
    /**
     * how_select_doc and howSelectDocumentTitle copy two separate R entries, not one, so they may
     * hold different ids.
     */
    public static final int how_select_doc = R.string.how_select_doc;
    public static final int incorrectDocumentTypeError = R.string.incorrectDocumentTypeError;
    public static final int infantAgeAviaError = R.string.infantAgeAviaError;
    public static final int infantAgeError = R.string.infantAgeError;
    public static final int infantAirBadge = R.string.infantAirBadge;
    public static final int infantLabel = R.string.infantLabel;
    public static final int infantMealTitle = R.string.infantMealTitle;
    public static final int infantTrainAndAirBadge = R.string.infantTrainAndAirBadge;
    public static final int insuranceBaseTitle = R.string.insuranceBaseTitle;
    public static final int insuranceExtendedTitle = R.string.insuranceExtendedTitle;
    public static final int insurancePacketSelectButton = R.string.insurancePacketSelectButton;
    public static final int insurancePacketSelectedButton = R.string.insurancePacketSelectedButton;
    public static final int invalidBirthCertificateFormatError = R.string.invalidBirthCertificateFormatError;
    public static final int invalidCharactersError = R.string.invalidCharactersError;
    public static final int invalidHyphenFormatError = R.string.invalidHyphenFormatError;
    public static final int invalidPassportRuFormatError = R.string.invalidPassportRuFormatError;
    public static final int invalidPassportRuInternationalFormatError = R.string.invalidPassportRuInternationalFormatError;
    public static final int lastNameMaxLengthExceededError = R.string.lastNameMaxLengthExceededError;
    public static final int mealHeaderTitle = R.string.mealHeaderTitle;
    public static final int mealHint = R.string.mealHint;
    public static final int mealLabel = R.string.mealLabel;
    public static final int mealLabelNumbered = R.string.mealLabelNumbered;
    public static final int mealListTitle = R.string.mealListTitle;
    public static final int mealScreenTitle = R.string.mealScreenTitle;
    public static final int middleNameMaxLengthExceededError = R.string.middleNameMaxLengthExceededError;
    public static final int moreThanFourConsecutiveDigitsError = R.string.moreThanFourConsecutiveDigitsError;
    public static final int moreThanOneDashError = R.string.moreThanOneDashError;
    public static final int moreThanOneUnderscoreError = R.string.moreThanOneUnderscoreError;
    public static final int moreThanTwoConsecutiveCharactersError = R.string.moreThanTwoConsecutiveCharactersError;
    public static final int nameEmptyError = R.string.nameEmptyError;
    public static final int noDocument = R.string.noDocument;
    public static final int noInsuranceTitle = R.string.noInsuranceTitle;
    public static final int noVowelsError = R.string.noVowelsError;
    public static final int onlyDigitsError = R.string.onlyDigitsError;
    public static final int onlyLatinAllowedError = R.string.onlyLatinAllowedError;
    public static final int onlyRussianAlphabetAllowedError = R.string.onlyRussianAlphabetAllowedError;
    public static final int orderFlightDatesOneWay = R.string.orderFlightDatesOneWay;
    public static final int orderFlightDatesRoundTrip = R.string.orderFlightDatesRoundTrip;
    public static final int orderLoadError = R.string.orderLoadError;
    public static final int orderLoadErrorCaption = R.string.orderLoadErrorCaption;
    public static final int orderPending = R.string.orderPending;
    public static final int orderProcessing = R.string.orderProcessing;
    public static final int passengerNotebookTitle = R.string.passengerNotebookTitle;
    public static final int passengerTitle = R.string.passengerTitle;
    public static final int passportFewLatinLettersError = R.string.passportFewLatinLettersError;
    public static final int passportMaxLengthExceededError = R.string.passportMaxLengthExceededError;
    /**
     * The spelling "Subceeded" comes from the R field name and must match it for this line to
     * compile.
     */
    public static final int passportMinLengthSubceededError = R.string.passportMinLengthSubceededError;
    public static final int passportRuAndBirthCertificateNotAllowedError = R.string.passportRuAndBirthCertificateNotAllowedError;
    public static final int passportRuDomesticNotAllowedError = R.string.passportRuDomesticNotAllowedError;
    public static final int passportRuInternationalExpiredError = R.string.passportRuInternationalExpiredError;
    public static final int paymentCancelled = R.string.paymentCancelled;
    public static final int paymentRejected = R.string.paymentRejected;
    public static final int paymentTypeHeader = R.string.paymentTypeHeader;
    public static final int phoneNumberError = R.string.phoneNumberError;
    public static final int priceFallback = R.string.priceFallback;
    public static final int priceLabel = R.string.priceLabel;
    public static final int priority_support_button = R.string.priority_support_button;
    /**
     * The two priority_support aliases copy separate R entries, so picking one or the other
     * selects a different string resource.
     */
    public static final int priority_support_button_with_tariff = R.string.priority_support_button_with_tariff;
    public static final int registrationReason = R.string.registrationReason;
    public static final int registrationReasonRubles = R.string.registrationReasonRubles;
    public static final int statusCheckError = R.string.statusCheckError;
    public static final int subtitleWithTransfers = R.string.subtitleWithTransfers;
    public static final int subtitleWithoutTransfers = R.string.subtitleWithoutTransfers;
    public static final int tariffTitleBeddingAvailable = R.string.tariffTitleBeddingAvailable;
    public static final int tariffTitleNoBedding = R.string.tariffTitleNoBedding;
    public static final int tariffTitleUnspecified = R.string.tariffTitleUnspecified;
    public static final int tariffTitleWithBedding = R.string.tariffTitleWithBedding;
    public static final int termsOfService = R.string.termsOfService;
    public static final int ticketsUnavailable = R.string.ticketsUnavailable;
    public static final int totalEconomyFormat = R.string.totalEconomyFormat;
    public static final int trainAdultLabel = R.string.trainAdultLabel;
    public static final int trainChildLabel = R.string.trainChildLabel;
    public static final int trainInfantLabel = R.string.trainInfantLabel;
    public static final int ukraineWarningText = R.string.ukraineWarningText;
}
