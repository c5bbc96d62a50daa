/*
 * Declares int constants for looking up views: 300 fields hold fixed literal values under
 * letter-and-digit names, and after them a block of descriptive names each copies the R.id field
 * of the same name. The literal fields are compile-time constants, so javac copies their values
 * into every class that reads them, and an edit here reaches such a class only when that class is
 * recompiled too. No two literal fields share a value, and read in a fixed order of suffix, then
 * case, then letter, their values rise strictly, as the comments below trace.
 */
package app.ids;

import com.kupi.R;

/**
 * Final forbids subclasses, and with no declared constructor Java supplies a public one; an
 * instance holds no state, so members are read through the class.
 */
public final class ViewIds {
  /**
   * Uppercase base run: viewIdA through viewIdZ rise from 2131362047 to 2131362208, and viewIdA is
   * one above viewIdLowerZ (2131362046), so in the full order the lowercase run for a suffix comes
   * just before the uppercase run for the same suffix.
   */
  public static final int viewIdA = 2131362047;

  /**
   * Suffix 0 runs sit above both base runs: viewIdLowerA0 (2131362232) exceeds viewIdZ
   * (2131362208), and viewIdA0 (2131362438) is one above viewIdLowerZ0 (2131362437); the same step
   * repeats for suffixes 1 to 4, so sorting by suffix, then Lower before uppercase, then letter
   * gives ascending value order.
   */
  public static final int viewIdA0 = 2131362438;

  /**
   * Step from suffix 0 to 1: viewIdZ0 is 2131362668, viewIdLowerA1 is 2131362670, and viewIdA1 is
   * one above viewIdLowerZ1 (2131362903).
   */
  public static final int viewIdA1 = 2131362904;

  /**
   * viewIdA2 (2131363147) is one above viewIdLowerZ2 (2131363146), while viewIdLowerA2
   * (2131363006) is one above viewIdZ1 (2131363005).
   */
  public static final int viewIdA2 = 2131363147;

  /**
   * viewIdA3 (2131363479) is one above viewIdLowerZ3 (2131363478), and viewIdZ3 (2131363752) is
   * one below viewIdLowerA4.
   */
  public static final int viewIdA3 = 2131363479;

  /**
   * Uppercase suffix 4 exists only for A through N, fourteen fields from 2131363932 to 2131364005;
   * letters O to Z carry only the base name and suffixes 0 to 3.
   */
  public static final int viewIdA4 = 2131363932;

  public static final int viewIdB = 2131362059;

  public static final int viewIdB0 = 2131362441;

  public static final int viewIdB1 = 2131362905;

  public static final int viewIdB2 = 2131363148;

  public static final int viewIdB3 = 2131363480;

  /**
   * Spacing inside a run varies: viewIdA4 to viewIdE4 are the unbroken integers 2131363932 to
   * 2131363936, while viewIdH4 (2131363951) is 11 above viewIdG4, so one letter's value cannot be
   * computed from another's by a fixed offset.
   */
  public static final int viewIdB4 = 2131363933;

  public static final int viewIdC = 2131362074;

  public static final int viewIdC0 = 2131362442;

  public static final int viewIdC1 = 2131362906;

  public static final int viewIdC2 = 2131363155;

  public static final int viewIdC3 = 2131363501;

  public static final int viewIdC4 = 2131363934;

  public static final int viewIdD = 2131362076;

  public static final int viewIdD0 = 2131362449;

  public static final int viewIdD1 = 2131362907;

  public static final int viewIdD2 = 2131363177;

  public static final int viewIdD3 = 2131363512;

  public static final int viewIdD4 = 2131363935;

  public static final int viewIdE = 2131362077;

  public static final int viewIdE0 = 2131362467;

  public static final int viewIdE1 = 2131362909;

  public static final int viewIdE2 = 2131363183;

  public static final int viewIdE3 = 2131363513;

  public static final int viewIdE4 = 2131363936;

  public static final int viewIdF = 2131362080;

  public static final int viewIdF0 = 2131362469;

  public static final int viewIdF1 = 2131362910;

  public static final int viewIdF2 = 2131363194;

  public static final int viewIdF3 = 2131363515;

  public static final int viewIdF4 = 2131363939;

  public static final int viewIdG = 2131362083;

  public static final int viewIdG0 = 2131362489;

  public static final int viewIdG1 = 2131362911;

  public static final int viewIdG2 = 2131363214;

  public static final int viewIdG3 = 2131363517;

  public static final int viewIdG4 = 2131363940;

  public static final int viewIdH = 2131362085;

  public static final int viewIdH0 = 2131362490;

  public static final int viewIdH1 = 2131362912;

  public static final int viewIdH2 = 2131363215;

  public static final int viewIdH3 = 2131363527;

  public static final int viewIdH4 = 2131363951;

  public static final int viewIdI = 2131362086;

  public static final int viewIdI0 = 2131362491;

  public static final int viewIdI1 = 2131362913;

  public static final int viewIdI2 = 2131363216;

  public static final int viewIdI3 = 2131363528;

  public static final int viewIdI4 = 2131363965;

  public static final int viewIdJ = 2131362087;

  public static final int viewIdJ0 = 2131362492;

  public static final int viewIdJ1 = 2131362914;

  public static final int viewIdJ2 = 2131363217;

  public static final int viewIdJ3 = 2131363537;

  public static final int viewIdJ4 = 2131363966;

  public static final int viewIdK = 2131362088;

  public static final int viewIdK0 = 2131362494;

  public static final int viewIdK1 = 2131362915;

  public static final int viewIdK2 = 2131363218;

  public static final int viewIdK3 = 2131363548;

  public static final int viewIdK4 = 2131363967;

  /**
   * Another uneven step: viewIdL (2131362109) is 21 above viewIdK (2131362088), though viewIdH to
   * viewIdK are consecutive.
   */
  public static final int viewIdL = 2131362109;

  public static final int viewIdL0 = 2131362512;

  public static final int viewIdL1 = 2131362943;

  public static final int viewIdL2 = 2131363219;

  public static final int viewIdL3 = 2131363551;

  public static final int viewIdL4 = 2131363968;

  public static final int viewIdM = 2131362117;

  public static final int viewIdM0 = 2131362582;

  public static final int viewIdM1 = 2131362945;

  public static final int viewIdM2 = 2131363232;

  public static final int viewIdM3 = 2131363552;

  public static final int viewIdM4 = 2131363969;

  public static final int viewIdN = 2131362126;

  public static final int viewIdN0 = 2131362583;

  public static final int viewIdN1 = 2131362946;

  public static final int viewIdN2 = 2131363237;

  public static final int viewIdN3 = 2131363561;

  /**
   * viewIdN4, 2131364005, is the largest literal in the class and the last uppercase field with
   * suffix 4.
   */
  public static final int viewIdN4 = 2131364005;

  /**
   * From O onward each uppercase letter has five fields, the base plus suffixes 0 to 3.
   */
  public static final int viewIdO = 2131362128;

  public static final int viewIdO0 = 2131362584;

  public static final int viewIdO1 = 2131362947;

  public static final int viewIdO2 = 2131363244;

  public static final int viewIdO3 = 2131363566;

  public static final int viewIdP = 2131362136;

  public static final int viewIdP0 = 2131362591;

  public static final int viewIdP1 = 2131362949;

  public static final int viewIdP2 = 2131363245;

  public static final int viewIdP3 = 2131363652;

  public static final int viewIdQ = 2131362139;

  public static final int viewIdQ0 = 2131362592;

  public static final int viewIdQ1 = 2131362950;

  public static final int viewIdQ2 = 2131363247;

  public static final int viewIdQ3 = 2131363653;

  public static final int viewIdR = 2131362149;

  public static final int viewIdR0 = 2131362603;

  public static final int viewIdR1 = 2131362962;

  public static final int viewIdR2 = 2131363248;

  public static final int viewIdR3 = 2131363654;

  public static final int viewIdS = 2131362154;

  public static final int viewIdS0 = 2131362616;

  public static final int viewIdS1 = 2131362963;

  public static final int viewIdS2 = 2131363251;

  public static final int viewIdS3 = 2131363682;

  public static final int viewIdT = 2131362178;

  public static final int viewIdT0 = 2131362628;

  public static final int viewIdT1 = 2131362964;

  public static final int viewIdT2 = 2131363252;

  public static final int viewIdT3 = 2131363699;

  public static final int viewIdU = 2131362179;

  public static final int viewIdU0 = 2131362629;

  public static final int viewIdU1 = 2131362965;

  public static final int viewIdU2 = 2131363253;

  public static final int viewIdU3 = 2131363700;

  public static final int viewIdV = 2131362186;

  public static final int viewIdV0 = 2131362631;

  public static final int viewIdV1 = 2131362966;

  public static final int viewIdV2 = 2131363254;

  public static final int viewIdV3 = 2131363703;

  public static final int viewIdW = 2131362187;

  public static final int viewIdW0 = 2131362632;

  public static final int viewIdW1 = 2131362967;

  public static final int viewIdW2 = 2131363275;

  public static final int viewIdW3 = 2131363743;

  public static final int viewIdX = 2131362203;

  public static final int viewIdX0 = 2131362661;

  public static final int viewIdX1 = 2131363003;

  public static final int viewIdX2 = 2131363276;

  public static final int viewIdX3 = 2131363747;

  public static final int viewIdY = 2131362207;

  public static final int viewIdY0 = 2131362667;

  public static final int viewIdY1 = 2131363004;

  public static final int viewIdY2 = 2131363278;

  public static final int viewIdY3 = 2131363750;

  /**
   * The Z fields top each uppercase run, and in ascending order each is followed by the LowerA
   * field with the next suffix; for example viewIdZ2 (2131363279) is followed by viewIdLowerA3
   * (2131363313).
   */
  public static final int viewIdZ = 2131362208;

  public static final int viewIdZ0 = 2131362668;

  public static final int viewIdZ1 = 2131363005;

  public static final int viewIdZ2 = 2131363279;

  public static final int viewIdZ3 = 2131363752;

  /**
   * Lowercase fields use the same letter-and-suffix scheme, but every letter A to Z has all six
   * forms, base and suffixes 0 to 4, for 156 fields; viewIdLowerA (2131361854) is the smallest
   * literal in the class.
   */
  public static final int viewIdLowerA = 2131361854;

  public static final int viewIdLowerA0 = 2131362232;

  public static final int viewIdLowerA1 = 2131362670;

  public static final int viewIdLowerA2 = 2131363006;

  public static final int viewIdLowerA3 = 2131363313;

  /**
   * viewIdLowerA4 (2131363753) is one above viewIdZ3 (2131363752) and opens the highest lowercase
   * run, which ends at viewIdLowerZ4 (2131363921).
   */
  public static final int viewIdLowerA4 = 2131363753;

  public static final int viewIdLowerB = 2131361871;

  public static final int viewIdLowerB0 = 2131362246;

  public static final int viewIdLowerB1 = 2131362671;

  public static final int viewIdLowerB2 = 2131363008;

  public static final int viewIdLowerB3 = 2131363329;

  public static final int viewIdLowerB4 = 2131363754;

  public static final int viewIdLowerC = 2131361884;

  public static final int viewIdLowerC0 = 2131362247;

  public static final int viewIdLowerC1 = 2131362679;

  public static final int viewIdLowerC2 = 2131363009;

  public static final int viewIdLowerC3 = 2131363330;

  public static final int viewIdLowerC4 = 2131363756;

  public static final int viewIdLowerD = 2131361886;

  public static final int viewIdLowerD0 = 2131362248;

  public static final int viewIdLowerD1 = 2131362702;

  public static final int viewIdLowerD2 = 2131363010;

  public static final int viewIdLowerD3 = 2131363331;

  public static final int viewIdLowerD4 = 2131363779;

  public static final int viewIdLowerE = 2131361900;

  public static final int viewIdLowerE0 = 2131362249;

  public static final int viewIdLowerE1 = 2131362710;

  public static final int viewIdLowerE2 = 2131363011;

  public static final int viewIdLowerE3 = 2131363332;

  public static final int viewIdLowerE4 = 2131363780;

  public static final int viewIdLowerF = 2131361901;

  public static final int viewIdLowerF0 = 2131362250;

  public static final int viewIdLowerF1 = 2131362726;

  public static final int viewIdLowerF2 = 2131363012;

  public static final int viewIdLowerF3 = 2131363336;

  public static final int viewIdLowerF4 = 2131363781;

  public static final int viewIdLowerG = 2131361908;

  public static final int viewIdLowerG0 = 2131362282;

  public static final int viewIdLowerG1 = 2131362728;

  public static final int viewIdLowerG2 = 2131363020;

  public static final int viewIdLowerG3 = 2131363341;

  public static final int viewIdLowerG4 = 2131363783;

  public static final int viewIdLowerH = 2131361940;

  public static final int viewIdLowerH0 = 2131362283;

  public static final int viewIdLowerH1 = 2131362748;

  public static final int viewIdLowerH2 = 2131363030;

  public static final int viewIdLowerH3 = 2131363342;

  public static final int viewIdLowerH4 = 2131363784;

  public static final int viewIdLowerI = 2131361941;

  public static final int viewIdLowerI0 = 2131362286;

  public static final int viewIdLowerI1 = 2131362763;

  public static final int viewIdLowerI2 = 2131363031;

  public static final int viewIdLowerI3 = 2131363344;

  public static final int viewIdLowerI4 = 2131363785;

  public static final int viewIdLowerJ = 2131361942;

  public static final int viewIdLowerJ0 = 2131362290;

  public static final int viewIdLowerJ1 = 2131362764;

  public static final int viewIdLowerJ2 = 2131363050;

  public static final int viewIdLowerJ3 = 2131363345;

  public static final int viewIdLowerJ4 = 2131363786;

  public static final int viewIdLowerK = 2131361944;

  public static final int viewIdLowerK0 = 2131362291;

  public static final int viewIdLowerK1 = 2131362766;

  public static final int viewIdLowerK2 = 2131363060;

  public static final int viewIdLowerK3 = 2131363357;

  public static final int viewIdLowerK4 = 2131363789;

  public static final int viewIdLowerL = 2131361945;

  public static final int viewIdLowerL0 = 2131362309;

  public static final int viewIdLowerL1 = 2131362767;

  public static final int viewIdLowerL2 = 2131363062;

  public static final int viewIdLowerL3 = 2131363358;

  public static final int viewIdLowerL4 = 2131363798;

  public static final int viewIdLowerM = 2131361946;

  public static final int viewIdLowerM0 = 2131362336;

  public static final int viewIdLowerM1 = 2131362810;

  public static final int viewIdLowerM2 = 2131363070;

  public static final int viewIdLowerM3 = 2131363382;

  public static final int viewIdLowerM4 = 2131363799;

  public static final int viewIdLowerN = 2131361989;

  public static final int viewIdLowerN0 = 2131362341;

  public static final int viewIdLowerN1 = 2131362820;

  public static final int viewIdLowerN2 = 2131363071;

  public static final int viewIdLowerN3 = 2131363384;

  public static final int viewIdLowerN4 = 2131363803;

  public static final int viewIdLowerO = 2131361999;

  public static final int viewIdLowerO0 = 2131362359;

  public static final int viewIdLowerO1 = 2131362839;

  public static final int viewIdLowerO2 = 2131363074;

  public static final int viewIdLowerO3 = 2131363410;

  public static final int viewIdLowerO4 = 2131363805;

  public static final int viewIdLowerP = 2131362001;

  public static final int viewIdLowerP0 = 2131362370;

  public static final int viewIdLowerP1 = 2131362842;

  public static final int viewIdLowerP2 = 2131363078;

  public static final int viewIdLowerP3 = 2131363425;

  public static final int viewIdLowerP4 = 2131363809;

  public static final int viewIdLowerQ = 2131362015;

  public static final int viewIdLowerQ0 = 2131362371;

  public static final int viewIdLowerQ1 = 2131362846;

  public static final int viewIdLowerQ2 = 2131363102;

  public static final int viewIdLowerQ3 = 2131363428;

  public static final int viewIdLowerQ4 = 2131363878;

  public static final int viewIdLowerR = 2131362026;

  public static final int viewIdLowerR0 = 2131362373;

  public static final int viewIdLowerR1 = 2131362861;

  public static final int viewIdLowerR2 = 2131363108;

  public static final int viewIdLowerR3 = 2131363431;

  public static final int viewIdLowerR4 = 2131363882;

  public static final int viewIdLowerS = 2131362030;

  public static final int viewIdLowerS0 = 2131362374;

  public static final int viewIdLowerS1 = 2131362867;

  public static final int viewIdLowerS2 = 2131363109;

  public static final int viewIdLowerS3 = 2131363432;

  public static final int viewIdLowerS4 = 2131363888;

  public static final int viewIdLowerT = 2131362038;

  public static final int viewIdLowerT0 = 2131362378;

  public static final int viewIdLowerT1 = 2131362886;

  public static final int viewIdLowerT2 = 2131363110;

  public static final int viewIdLowerT3 = 2131363433;

  public static final int viewIdLowerT4 = 2131363898;

  public static final int viewIdLowerU = 2131362041;

  public static final int viewIdLowerU0 = 2131362396;

  public static final int viewIdLowerU1 = 2131362887;

  public static final int viewIdLowerU2 = 2131363119;

  public static final int viewIdLowerU3 = 2131363435;

  public static final int viewIdLowerU4 = 2131363899;

  public static final int viewIdLowerV = 2131362042;

  public static final int viewIdLowerV0 = 2131362406;

  public static final int viewIdLowerV1 = 2131362888;

  public static final int viewIdLowerV2 = 2131363141;

  public static final int viewIdLowerV3 = 2131363436;

  public static final int viewIdLowerV4 = 2131363902;

  public static final int viewIdLowerW = 2131362043;

  public static final int viewIdLowerW0 = 2131362407;

  public static final int viewIdLowerW1 = 2131362889;

  public static final int viewIdLowerW2 = 2131363142;

  public static final int viewIdLowerW3 = 2131363437;

  public static final int viewIdLowerW4 = 2131363903;

  public static final int viewIdLowerX = 2131362044;

  public static final int viewIdLowerX0 = 2131362408;

  public static final int viewIdLowerX1 = 2131362896;

  public static final int viewIdLowerX2 = 2131363143;

  public static final int viewIdLowerX3 = 2131363439;

  public static final int viewIdLowerX4 = 2131363904;

  public static final int viewIdLowerY = 2131362045;

  public static final int viewIdLowerY0 = 2131362419;

  public static final int viewIdLowerY1 = 2131362901;

  public static final int viewIdLowerY2 = 2131363144;

  public static final int viewIdLowerY3 = 2131363476;

  public static final int viewIdLowerY4 = 2131363920;

  /**
   * Each LowerZ field closes its lowercase run and sits exactly one below the uppercase A field
   * with the same suffix for the base and suffixes 0 to 3; for suffix 4 the gap is 11, from
   * 2131363921 to viewIdA4 at 2131363932.
   */
  public static final int viewIdLowerZ = 2131362046;

  public static final int viewIdLowerZ0 = 2131362437;

  public static final int viewIdLowerZ1 = 2131362903;

  public static final int viewIdLowerZ2 = 2131363146;

  public static final int viewIdLowerZ3 = 2131363478;

  public static final int viewIdLowerZ4 = 2131363921;

  /**
   * From here on each field copies the R.id entry of the same name instead of holding a literal,
   * so its value comes from the imported R class and is outside the ascending scheme above. The
   * block is in alphabetical order by name, which splits related ids; passengerFifth comes before
   * passengerFirst, for example.
   */
  public static final int actionButton = R.id.actionButton;
  public static final int container = R.id.container;
  public static final int contentLayout = R.id.contentLayout;
  public static final int decrementButton = R.id.decrementButton;
  public static final int flightInfo = R.id.flightInfo;
  public static final int footer = R.id.footer;
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int image = R.id.image;
  public static final int incrementButton = R.id.incrementButton;
  public static final int mainScroll = R.id.mainScroll;
  public static final int mirrorScroll = R.id.mirrorScroll;
  public static final int noInternetBlock = R.id.noInternetBlock;
  public static final int notificationSwitch = R.id.notificationSwitch;
  public static final int orderActions = R.id.orderActions;
  /**
   * Passenger rows come in seven ordinal sets, First through Seventh, each with Divider, Label and
   * Value ids, 21 fields in all, and name order interleaves them with the footer and header ids.
   */
  public static final int passengerFifthDivider = R.id.passengerFifthDivider;
  public static final int passengerFifthLabel = R.id.passengerFifthLabel;
  public static final int passengerFifthValue = R.id.passengerFifthValue;
  public static final int passengerFirstDivider = R.id.passengerFirstDivider;
  public static final int passengerFirstLabel = R.id.passengerFirstLabel;
  public static final int passengerFirstValue = R.id.passengerFirstValue;
  /**
   * passengerFooterText, passengerHeaderSubtitle and passengerHeaderTitle fall between the ordinal
   * sets only because of name order.
   */
  public static final int passengerFooterText = R.id.passengerFooterText;
  public static final int passengerFourthDivider = R.id.passengerFourthDivider;
  public static final int passengerFourthLabel = R.id.passengerFourthLabel;
  public static final int passengerFourthValue = R.id.passengerFourthValue;
  public static final int passengerHeaderSubtitle = R.id.passengerHeaderSubtitle;
  public static final int passengerHeaderTitle = R.id.passengerHeaderTitle;
  public static final int passengerSecondDivider = R.id.passengerSecondDivider;
  public static final int passengerSecondLabel = R.id.passengerSecondLabel;
  public static final int passengerSecondValue = R.id.passengerSecondValue;
  public static final int passengerSeventhDivider = R.id.passengerSeventhDivider;
  public static final int passengerSeventhLabel = R.id.passengerSeventhLabel;
  public static final int passengerSeventhValue = R.id.passengerSeventhValue;
  public static final int passengerSixthDivider = R.id.passengerSixthDivider;
  public static final int passengerSixthLabel = R.id.passengerSixthLabel;
  public static final int passengerSixthValue = R.id.passengerSixthValue;
  public static final int passengerThirdDivider = R.id.passengerThirdDivider;
  public static final int passengerThirdLabel = R.id.passengerThirdLabel;
  public static final int passengerThirdValue = R.id.passengerThirdValue;
  /**
   * Nine receipts ids: a barrier, footer and header groups, footer text, icon, list, recycler, tag
   * and title.
   */
  public static final int receiptsBarrier = R.id.receiptsBarrier;
  public static final int receiptsFooterGroup = R.id.receiptsFooterGroup;
  public static final int receiptsFooterText = R.id.receiptsFooterText;
  public static final int receiptsHeaderGroup = R.id.receiptsHeaderGroup;
  public static final int receiptsIcon = R.id.receiptsIcon;
  public static final int receiptsList = R.id.receiptsList;
  public static final int receiptsRecycler = R.id.receiptsRecycler;
  public static final int receiptsTag = R.id.receiptsTag;
  public static final int receiptsTitle = R.id.receiptsTitle;
  /**
   * Three ordinal seat summary texts plus an icon; name order puts the icon between the first and
   * second text.
   */
  public static final int seatSummaryFirstText = R.id.seatSummaryFirstText;
  public static final int seatSummaryIcon = R.id.seatSummaryIcon;
  public static final int seatSummarySecondText = R.id.seatSummarySecondText;
  public static final int seatSummaryThirdText = R.id.seatSummaryThirdText;
  /**
   * Three selector ids: subtitle, title and value.
   */
  public static final int selectorSubtitle = R.id.selectorSubtitle;
  public static final int selectorTitle = R.id.selectorTitle;
  public static final int selectorValue = R.id.selectorValue;
  /**
   * Five status ids, including a barrier and a separate content id alongside icon, text and title.
   */
  public static final int statusBarrier = R.id.statusBarrier;
  public static final int statusContent = R.id.statusContent;
  public static final int statusIcon = R.id.statusIcon;
  public static final int statusText = R.id.statusText;
  public static final int statusTitle = R.id.statusTitle;
  /**
   * The four zenreTro ids, description, icon, price and title, end the block; like every field in
   * the class each is public static final, so it cannot be reassigned once ViewIds is initialized.
   */
  public static final int zenreTroDescription = R.id.zenreTroDescription;
  public static final int zenreTroIcon = R.id.zenreTroIcon;
  public static final int zenreTroPrice = R.id.zenreTroPrice;
  public static final int zenreTroTitle = R.id.zenreTroTitle;
}
