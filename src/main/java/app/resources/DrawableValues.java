package app.resources;

/**
 * Every field is a compile-time constant, so readers hold copied values and must be recompiled
 * after any change. Together the fields fill 2131231118 through 2131231234, 117 values with each
 * used exactly once. Keep new values outside that range, or a switch over them will not compile.
 */
public final class DrawableValues {
    /**
     * The upper series continues straight after refZ, so refUpperA = refZ + 1 = 2131231144 and
     * refUpperZ = 2131231169.
     */
    public static final int refUpperA = 2131231144;
    /**
     * Each suffixed series sits 52 above the one before it: refUpperA0 = refUpperA + 52 =
     * 2131231196.
     */
    public static final int refUpperA0 = 2131231196;
    public static final int refUpperB = 2131231145;
    public static final int refUpperB0 = 2131231197;
    public static final int refUpperC = 2131231146;
    public static final int refUpperC0 = 2131231198;
    public static final int refUpperD = 2131231147;
    public static final int refUpperD0 = 2131231199;
    public static final int refUpperE = 2131231148;
    public static final int refUpperE0 = 2131231200;
    public static final int refUpperF = 2131231149;
    public static final int refUpperF0 = 2131231201;
    public static final int refUpperG = 2131231150;
    public static final int refUpperG0 = 2131231202;
    public static final int refUpperH = 2131231151;
    public static final int refUpperH0 = 2131231203;
    public static final int refUpperI = 2131231152;
    public static final int refUpperI0 = 2131231204;
    public static final int refUpperJ = 2131231153;
    public static final int refUpperJ0 = 2131231205;
    public static final int refUpperK = 2131231154;
    public static final int refUpperK0 = 2131231206;
    public static final int refUpperL = 2131231155;
    public static final int refUpperL0 = 2131231207;
    public static final int refUpperM = 2131231156;
    public static final int refUpperM0 = 2131231208;
    public static final int refUpperN = 2131231157;
    public static final int refUpperN0 = 2131231209;
    public static final int refUpperO = 2131231158;
    public static final int refUpperO0 = 2131231210;
    public static final int refUpperP = 2131231159;
    public static final int refUpperP0 = 2131231211;
    public static final int refUpperQ = 2131231160;
    public static final int refUpperQ0 = 2131231212;
    public static final int refUpperR = 2131231161;
    public static final int refUpperR0 = 2131231213;
    public static final int refUpperS = 2131231162;
    public static final int refUpperS0 = 2131231214;
    public static final int refUpperT = 2131231163;
    public static final int refUpperT0 = 2131231215;
    public static final int refUpperU = 2131231164;
    public static final int refUpperU0 = 2131231216;
    public static final int refUpperV = 2131231165;
    public static final int refUpperV0 = 2131231217;
    public static final int refUpperW = 2131231166;
    public static final int refUpperW0 = 2131231218;
    public static final int refUpperX = 2131231167;
    public static final int refUpperX0 = 2131231219;
    public static final int refUpperY = 2131231168;
    public static final int refUpperY0 = 2131231220;
    public static final int refUpperZ = 2131231169;
    public static final int refUpperZ0 = 2131231221;
    /**
     * Declaration order does not follow numeric order: refA to refZ hold the lowest values,
     * 2131231118 to 2131231143, even though they are declared after the upper series.
     */
    public static final int refA = 2131231118;
    /**
     * refA0 = refA + 52 = 2131231170; the same +52 step links every letter to its next suffix.
     */
    public static final int refA0 = 2131231170;
    /**
     * The "1" series begins right after refUpperZ0, at refA1 = 2131231222, and stops at refM1 =
     * 2131231234, the largest value in the class.
     */
    public static final int refA1 = 2131231222;
    public static final int refB = 2131231119;
    public static final int refB0 = 2131231171;
    public static final int refB1 = 2131231223;
    public static final int refC = 2131231120;
    public static final int refC0 = 2131231172;
    public static final int refC1 = 2131231224;
    public static final int refD = 2131231121;
    public static final int refD0 = 2131231173;
    public static final int refD1 = 2131231225;
    public static final int refE = 2131231122;
    public static final int refE0 = 2131231174;
    public static final int refE1 = 2131231226;
    public static final int refF = 2131231123;
    public static final int refF0 = 2131231175;
    public static final int refF1 = 2131231227;
    public static final int refG = 2131231124;
    public static final int refG0 = 2131231176;
    public static final int refG1 = 2131231228;
    public static final int refH = 2131231125;
    public static final int refH0 = 2131231177;
    public static final int refH1 = 2131231229;
    public static final int refI = 2131231126;
    public static final int refI0 = 2131231178;
    public static final int refI1 = 2131231230;
    public static final int refJ = 2131231127;
    public static final int refJ0 = 2131231179;
    public static final int refJ1 = 2131231231;
    public static final int refK = 2131231128;
    public static final int refK0 = 2131231180;
    public static final int refK1 = 2131231232;
    public static final int refL = 2131231129;
    public static final int refL0 = 2131231181;
    public static final int refL1 = 2131231233;
    public static final int refM = 2131231130;
    public static final int refM0 = 2131231182;
    public static final int refM1 = 2131231234;
    /**
     * From refN onward no "1" entry exists, so code that derives a name or value by adding 52 to
     * an N–Z "0" field lands outside this class.
     */
    public static final int refN = 2131231131;
    public static final int refN0 = 2131231183;
    public static final int refO = 2131231132;
    public static final int refO0 = 2131231184;
    public static final int refP = 2131231133;
    public static final int refP0 = 2131231185;
    public static final int refQ = 2131231134;
    public static final int refQ0 = 2131231186;
    public static final int refR = 2131231135;
    public static final int refR0 = 2131231187;
    public static final int refS = 2131231136;
    public static final int refS0 = 2131231188;
    public static final int refT = 2131231137;
    public static final int refT0 = 2131231189;
    public static final int refU = 2131231138;
    public static final int refU0 = 2131231190;
    public static final int refV = 2131231139;
    public static final int refV0 = 2131231191;
    public static final int refW = 2131231140;
    public static final int refW0 = 2131231192;
    public static final int refX = 2131231141;
    public static final int refX0 = 2131231193;
    public static final int refY = 2131231142;
    public static final int refY0 = 2131231194;
    public static final int refZ = 2131231143;
    public static final int refZ0 = 2131231195;
}
