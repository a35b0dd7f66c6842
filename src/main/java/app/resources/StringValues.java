package app.resources;

/**
 * Compile-time constants: users keep copied values, so changing one requires recompiling them. All
 * values here are distinct.
 */
public final class StringValues {
    /**
     * The upper series continues after refZ: refUpperA = refZ + 1 = 2131886491, up to refUpperZ =
     * 2131886516.
     */
    public static final int refUpperA = 2131886491;
    /**
     * refUpperA0 to refUpperL0 follow refZ0 directly and sit 52 above their letter: refUpperA0 =
     * 2131886491 + 52 = 2131886543.
     */
    public static final int refUpperA0 = 2131886543;
    public static final int refUpperB = 2131886492;
    public static final int refUpperB0 = 2131886544;
    public static final int refUpperC = 2131886493;
    public static final int refUpperC0 = 2131886545;
    public static final int refUpperD = 2131886494;
    public static final int refUpperD0 = 2131886546;
    public static final int refUpperE = 2131886495;
    public static final int refUpperE0 = 2131886547;
    public static final int refUpperF = 2131886496;
    public static final int refUpperF0 = 2131886548;
    public static final int refUpperG = 2131886497;
    public static final int refUpperG0 = 2131886549;
    public static final int refUpperH = 2131886498;
    public static final int refUpperH0 = 2131886550;
    public static final int refUpperI = 2131886499;
    public static final int refUpperI0 = 2131886551;
    public static final int refUpperJ = 2131886500;
    public static final int refUpperJ0 = 2131886552;
    public static final int refUpperK = 2131886501;
    public static final int refUpperK0 = 2131886553;
    public static final int refUpperL = 2131886502;
    public static final int refUpperL0 = 2131886554;
    public static final int refUpperM = 2131886503;
    /**
     * After refUpperL0 = 2131886554 the series skips three values, so from M on the "0" entries
     * are 55 above their letter. For example, refUpperM0 = 2131886503 + 55 = 2131886558.
     */
    public static final int refUpperM0 = 2131886558;
    public static final int refUpperN = 2131886504;
    public static final int refUpperN0 = 2131886559;
    public static final int refUpperO = 2131886505;
    public static final int refUpperO0 = 2131886560;
    public static final int refUpperP = 2131886506;
    public static final int refUpperP0 = 2131886561;
    public static final int refUpperQ = 2131886507;
    public static final int refUpperQ0 = 2131886562;
    public static final int refUpperR = 2131886508;
    public static final int refUpperR0 = 2131886563;
    public static final int refUpperS = 2131886509;
    public static final int refUpperS0 = 2131886564;
    public static final int refUpperT = 2131886510;
    public static final int refUpperT0 = 2131886565;
    public static final int refUpperU = 2131886511;
    public static final int refUpperU0 = 2131886566;
    public static final int refUpperV = 2131886512;
    public static final int refUpperV0 = 2131886567;
    public static final int refUpperW = 2131886513;
    public static final int refUpperW0 = 2131886568;
    public static final int refUpperX = 2131886514;
    public static final int refUpperX0 = 2131886569;
    public static final int refUpperY = 2131886515;
    public static final int refUpperY0 = 2131886570;
    public static final int refUpperZ = 2131886516;
    public static final int refUpperZ0 = 2131886571;
    /**
     * refA to refD are spread out (2131886112, 2131886135, 2131886263, 2131886454), so no fixed
     * offset links them to their suffixed entries.
     */
    public static final int refA = 2131886112;
    public static final int refA0 = 2131886517;
    /**
     * The "1" series starts right after refUpperZ0: refA1 = 2131886571 + 1 = 2131886572, running
     * consecutively to refT1 = 2131886591.
     */
    public static final int refA1 = 2131886572;
    public static final int refB = 2131886135;
    public static final int refB0 = 2131886518;
    public static final int refB1 = 2131886573;
    public static final int refC = 2131886263;
    public static final int refC0 = 2131886519;
    public static final int refC1 = 2131886574;
    public static final int refD = 2131886454;
    public static final int refD0 = 2131886520;
    public static final int refD1 = 2131886575;
    /**
     * refE starts the run of consecutive values: refE to refZ are 2131886469 through 2131886490.
     */
    public static final int refE = 2131886469;
    public static final int refE0 = 2131886521;
    public static final int refE1 = 2131886576;
    public static final int refF = 2131886470;
    public static final int refF0 = 2131886522;
    public static final int refF1 = 2131886577;
    public static final int refG = 2131886471;
    public static final int refG0 = 2131886523;
    public static final int refG1 = 2131886578;
    public static final int refH = 2131886472;
    public static final int refH0 = 2131886524;
    public static final int refH1 = 2131886579;
    public static final int refI = 2131886473;
    public static final int refI0 = 2131886525;
    public static final int refI1 = 2131886580;
    public static final int refJ = 2131886474;
    public static final int refJ0 = 2131886526;
    public static final int refJ1 = 2131886581;
    public static final int refK = 2131886475;
    public static final int refK0 = 2131886527;
    public static final int refK1 = 2131886582;
    public static final int refL = 2131886476;
    public static final int refL0 = 2131886528;
    public static final int refL1 = 2131886583;
    public static final int refM = 2131886477;
    public static final int refM0 = 2131886529;
    public static final int refM1 = 2131886584;
    public static final int refN = 2131886478;
    public static final int refN0 = 2131886530;
    public static final int refN1 = 2131886585;
    public static final int refO = 2131886479;
    public static final int refO0 = 2131886531;
    public static final int refO1 = 2131886586;
    public static final int refP = 2131886480;
    public static final int refP0 = 2131886532;
    public static final int refP1 = 2131886587;
    public static final int refQ = 2131886481;
    public static final int refQ0 = 2131886533;
    public static final int refQ1 = 2131886588;
    public static final int refR = 2131886482;
    public static final int refR0 = 2131886534;
    public static final int refR1 = 2131886589;
    public static final int refS = 2131886483;
    public static final int refS0 = 2131886535;
    public static final int refS1 = 2131886590;
    public static final int refT = 2131886484;
    public static final int refT0 = 2131886536;
    public static final int refT1 = 2131886591;
    public static final int refU = 2131886485;
    public static final int refU0 = 2131886537;
    /**
     * refU1 = 2131886622 breaks the "1" run, 31 above refT1. refV to refZ have no "1" entry at
     * all.
     */
    public static final int refU1 = 2131886622;
    public static final int refV = 2131886486;
    public static final int refV0 = 2131886538;
    public static final int refW = 2131886487;
    public static final int refW0 = 2131886539;
    public static final int refX = 2131886488;
    public static final int refX0 = 2131886540;
    public static final int refY = 2131886489;
    public static final int refY0 = 2131886541;
    public static final int refZ = 2131886490;
    public static final int refZ0 = 2131886542;
}
