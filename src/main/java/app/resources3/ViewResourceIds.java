/*
 * Collects view ids under a second set of names: 150 fields hold fixed integer literals, and the
 * last field copies R.id.actionButton. The literals come in upper- and lower-case letter groups
 * with no suffix, suffix 0 and suffix 1. The class holds constants only, with no methods or state,
 * and callers read it field by field. Because the literals are fixed in source, they stay as
 * written when R.id is regenerated, whereas actionButton takes R.id's value for that name.
 */
package app.resources3;

import com.kupi.R;

/**
 * No constructor is declared, so Java supplies a public no-argument one; nothing depends on an
 * instance.
 */
public final class ViewResourceIds {
    /**
     * As a compile-time constant this value is copied into every class that reads it, so a caller
     * built against an older value keeps using that number until it is recompiled.
     */
    public static final int viewIdUpperA = 2131362239;

    public static final int viewIdUpperA0 = 2131363280;

    public static final int viewIdUpperA1 = 2131363842;

    public static final int viewIdUpperB = 2131362240;

    public static final int viewIdUpperB0 = 2131363371;

    public static final int viewIdUpperB1 = 2131363857;

    public static final int viewIdUpperC = 2131362241;

    public static final int viewIdUpperC0 = 2131363395;

    public static final int viewIdUpperC1 = 2131363863;

    public static final int viewIdUpperD = 2131362252;

    public static final int viewIdUpperD0 = 2131363396;

    public static final int viewIdUpperD1 = 2131363864;

    public static final int viewIdUpperE = 2131362383;

    public static final int viewIdUpperE0 = 2131363397;

    public static final int viewIdUpperE1 = 2131363865;

    public static final int viewIdUpperF = 2131362384;

    public static final int viewIdUpperF0 = 2131363398;

    public static final int viewIdUpperF1 = 2131363867;

    public static final int viewIdUpperG = 2131362385;

    public static final int viewIdUpperG0 = 2131363399;

    public static final int viewIdUpperG1 = 2131363870;

    public static final int viewIdUpperH = 2131362389;

    public static final int viewIdUpperH0 = 2131363418;

    public static final int viewIdUpperH1 = 2131363871;

    public static final int viewIdUpperI = 2131362392;

    public static final int viewIdUpperI0 = 2131363430;

    public static final int viewIdUpperI1 = 2131363872;

    public static final int viewIdUpperJ = 2131362394;

    public static final int viewIdUpperJ0 = 2131363438;

    public static final int viewIdUpperJ1 = 2131363875;

    /**
     * Letter order does not give consecutive values: viewIdUpperJ is 2131362394 and this is
     * 2131362512, a step of 118, while viewIdUpperA to viewIdUpperB steps by one, so a field's
     * value cannot be inferred from its neighbours.
     */
    public static final int viewIdUpperK = 2131362512;

    public static final int viewIdUpperK0 = 2131363516;

    public static final int viewIdUpperK1 = 2131363880;

    public static final int viewIdUpperL = 2131362601;

    public static final int viewIdUpperL0 = 2131363540;

    public static final int viewIdUpperL1 = 2131363881;

    public static final int viewIdUpperM = 2131362602;

    public static final int viewIdUpperM0 = 2131363541;

    public static final int viewIdUpperM1 = 2131363884;

    public static final int viewIdUpperN = 2131362615;

    public static final int viewIdUpperN0 = 2131363542;

    public static final int viewIdUpperN1 = 2131363887;

    public static final int viewIdUpperO = 2131362617;

    public static final int viewIdUpperO0 = 2131363544;

    public static final int viewIdUpperO1 = 2131363888;

    public static final int viewIdUpperP = 2131362673;

    public static final int viewIdUpperP0 = 2131363545;

    public static final int viewIdUpperP1 = 2131363890;

    public static final int viewIdUpperQ = 2131362674;

    public static final int viewIdUpperQ0 = 2131363546;

    public static final int viewIdUpperQ1 = 2131363891;

    public static final int viewIdUpperR = 2131362706;

    public static final int viewIdUpperR0 = 2131363556;

    public static final int viewIdUpperR1 = 2131363894;

    public static final int viewIdUpperS = 2131362729;

    public static final int viewIdUpperS0 = 2131363557;

    /**
     * viewIdUpperS1 at 2131363946 is 52 above viewIdUpperR1 at 2131363894, so the upper suffix-1
     * run has gaps too.
     */
    public static final int viewIdUpperS1 = 2131363946;

    public static final int viewIdUpperT = 2131362814;

    public static final int viewIdUpperT0 = 2131363558;

    /**
     * viewIdUpperT1, 2131363951, is the largest literal here and viewIdLowerA the smallest, so
     * every value is positive and fits a Java int, whose maximum is 2147483647.
     */
    public static final int viewIdUpperT1 = 2131363951;

    /**
     * Upper letters U through Z have only the plain and 0 fields; suffix 1 stops at viewIdUpperT1,
     * giving 72 upper-case fields against 78 lower-case ones.
     */
    public static final int viewIdUpperU = 2131362827;

    public static final int viewIdUpperU0 = 2131363573;

    public static final int viewIdUpperV = 2131362830;

    public static final int viewIdUpperV0 = 2131363574;

    public static final int viewIdUpperW = 2131362831;

    public static final int viewIdUpperW0 = 2131363575;

    public static final int viewIdUpperX = 2131362837;

    public static final int viewIdUpperX0 = 2131363576;

    public static final int viewIdUpperY = 2131362851;

    public static final int viewIdUpperY0 = 2131363577;

    public static final int viewIdUpperZ = 2131362852;

    public static final int viewIdUpperZ0 = 2131363578;

    /**
     * In the order lower A to Z, upper A to Z, lower A0 to Z0, upper A0 to Z0, lower A1 to Z1,
     * upper A1 to T1, the literals strictly increase from this field's 2131361917, so all 150 are
     * distinct. Several runs meet with a gap of one, such as viewIdLowerZ at 2131362238 and
     * viewIdUpperA at 2131362239, which leaves no free value there for a new field that keeps the
     * order.
     */
    public static final int viewIdLowerA = 2131361917;

    public static final int viewIdLowerA0 = 2131362853;

    public static final int viewIdLowerA1 = 2131363579;

    public static final int viewIdLowerB = 2131361918;

    public static final int viewIdLowerB0 = 2131362854;

    public static final int viewIdLowerB1 = 2131363580;

    public static final int viewIdLowerC = 2131361920;

    public static final int viewIdLowerC0 = 2131362855;

    public static final int viewIdLowerC1 = 2131363581;

    public static final int viewIdLowerD = 2131361944;

    public static final int viewIdLowerD0 = 2131362856;

    public static final int viewIdLowerD1 = 2131363582;

    public static final int viewIdLowerE = 2131361952;

    public static final int viewIdLowerE0 = 2131362881;

    public static final int viewIdLowerE1 = 2131363583;

    public static final int viewIdLowerF = 2131361956;

    public static final int viewIdLowerF0 = 2131362891;

    public static final int viewIdLowerF1 = 2131363584;

    public static final int viewIdLowerG = 2131361959;

    public static final int viewIdLowerG0 = 2131362892;

    public static final int viewIdLowerG1 = 2131363585;

    public static final int viewIdLowerH = 2131361961;

    public static final int viewIdLowerH0 = 2131362893;

    public static final int viewIdLowerH1 = 2131363586;

    public static final int viewIdLowerI = 2131362006;

    public static final int viewIdLowerI0 = 2131362902;

    public static final int viewIdLowerI1 = 2131363587;

    public static final int viewIdLowerJ = 2131362012;

    public static final int viewIdLowerJ0 = 2131363026;

    public static final int viewIdLowerJ1 = 2131363588;

    public static final int viewIdLowerK = 2131362013;

    public static final int viewIdLowerK0 = 2131363027;

    public static final int viewIdLowerK1 = 2131363589;

    public static final int viewIdLowerL = 2131362024;

    public static final int viewIdLowerL0 = 2131363028;

    public static final int viewIdLowerL1 = 2131363590;

    public static final int viewIdLowerM = 2131362111;

    public static final int viewIdLowerM0 = 2131363075;

    public static final int viewIdLowerM1 = 2131363591;

    public static final int viewIdLowerN = 2131362117;

    public static final int viewIdLowerN0 = 2131363076;

    public static final int viewIdLowerN1 = 2131363592;

    public static final int viewIdLowerO = 2131362123;

    public static final int viewIdLowerO0 = 2131363095;

    public static final int viewIdLowerO1 = 2131363614;

    public static final int viewIdLowerP = 2131362172;

    public static final int viewIdLowerP0 = 2131363096;

    public static final int viewIdLowerP1 = 2131363615;

    public static final int viewIdLowerQ = 2131362175;

    public static final int viewIdLowerQ0 = 2131363101;

    public static final int viewIdLowerQ1 = 2131363680;

    public static final int viewIdLowerR = 2131362209;

    public static final int viewIdLowerR0 = 2131363118;

    public static final int viewIdLowerR1 = 2131363682;

    public static final int viewIdLowerS = 2131362221;

    public static final int viewIdLowerS0 = 2131363236;

    public static final int viewIdLowerS1 = 2131363704;

    public static final int viewIdLowerT = 2131362222;

    public static final int viewIdLowerT0 = 2131363238;

    public static final int viewIdLowerT1 = 2131363755;

    public static final int viewIdLowerU = 2131362223;

    public static final int viewIdLowerU0 = 2131363239;

    public static final int viewIdLowerU1 = 2131363798;

    public static final int viewIdLowerV = 2131362224;

    public static final int viewIdLowerV0 = 2131363240;

    public static final int viewIdLowerV1 = 2131363809;

    public static final int viewIdLowerW = 2131362225;

    public static final int viewIdLowerW0 = 2131363241;

    public static final int viewIdLowerW1 = 2131363814;

    public static final int viewIdLowerX = 2131362226;

    public static final int viewIdLowerX0 = 2131363252;

    public static final int viewIdLowerX1 = 2131363815;

    public static final int viewIdLowerY = 2131362227;

    public static final int viewIdLowerY0 = 2131363262;

    public static final int viewIdLowerY1 = 2131363839;

    public static final int viewIdLowerZ = 2131362238;

    public static final int viewIdLowerZ0 = 2131363267;

    public static final int viewIdLowerZ1 = 2131363841;

    /**
     * The one alias in the class: it compiles only while R.id declares actionButton, so renaming
     * that id fails the build here instead of leaving a stale number. If R.id.actionButton is a
     * compile-time constant it is inlined into readers; otherwise it is read once when this class
     * initializes. An id like this goes to calls such as findViewById, which return null when the
     * view tree holds no view with that id.
     */
    public static final int actionButton = R.id.actionButton;
}
