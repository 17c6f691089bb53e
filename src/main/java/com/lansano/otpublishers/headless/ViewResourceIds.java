/*
 * Holds 357 int constants named by letter: bare lowercase and uppercase names, lowercase names
 * with digits 0 to 5, and uppercase names with digits 0 to 5 for A through S but only 0 to 4 for T
 * through Z. No two values are equal. Sorted, they form one rising chain: the bare lowercase
 * names, then the bare uppercase names, then, for each digit 0 to 5, the lowercase column followed
 * by the uppercase column, each in alphabetical order. As static final ints set from literals they
 * are compile-time constants, so javac copies them into readers, and a changed value reaches a
 * caller only once that caller is recompiled. Because no value repeats, any of them can share one
 * switch as case labels.
 */
package com.lansano.otpublishers.headless;

/**
 * View resource id constants.
 */
public abstract class ViewResourceIds {

    /**
     * The uppercase digit-0 column runs from 2131296476 here to 2131296542 at viewIdZ0, one above
     * viewIdLowerZ0 and one below viewIdLowerA1.
     */
    public static final int viewIdA0 = 2131296476;
    /**
     * The uppercase digit-1 column runs from 2131296608 here to 2131296695 at viewIdZ1, one above
     * viewIdLowerZ1 and one below viewIdLowerA2.
     */
    public static final int viewIdA1 = 2131296608;
    /**
     * The uppercase digit-2 column runs from 2131296804 here to 2131296832 at viewIdZ2, with a
     * step of two on each side: viewIdLowerZ2 is 2131296802 and viewIdLowerA3 is 2131296834.
     */
    public static final int viewIdA2 = 2131296804;
    /**
     * The uppercase digit-3 column runs from 2131296904 here to 2131296987 at viewIdZ3, one above
     * viewIdLowerZ3 and two below viewIdLowerA4.
     */
    public static final int viewIdA3 = 2131296904;
    /**
     * The uppercase digit-4 column runs from 2131297068 here to 2131297098 at viewIdZ4, one above
     * viewIdLowerZ4 and one below viewIdLowerA5.
     */
    public static final int viewIdA4 = 2131297068;
    /**
     * Only viewIdA5 through viewIdS5 exist for digit 5. The column runs from 2131297132, one above
     * viewIdLowerZ5, to 2131297162 at viewIdS5, the largest value in the class and well inside the
     * int range.
     */
    public static final int viewIdA5 = 2131297132;

    /**
     * Each viewIdB value is exactly one above the viewIdA value with the same digit, e.g. viewIdB3
     * = 2131296904 + 1 = 2131296905.
     */
    public static final int viewIdB0 = 2131296477;
    public static final int viewIdB1 = 2131296609;
    public static final int viewIdB2 = 2131296805;
    public static final int viewIdB3 = 2131296905;
    public static final int viewIdB4 = 2131297069;
    public static final int viewIdB5 = 2131297133;

    /**
     * The viewIdC values are one above viewIdB's for every digit except 3, where viewIdC3 =
     * 2131296905 + 3 = 2131296908.
     */
    public static final int viewIdC0 = 2131296478;
    public static final int viewIdC1 = 2131296610;
    public static final int viewIdC2 = 2131296806;
    public static final int viewIdC3 = 2131296908;
    public static final int viewIdC4 = 2131297070;
    public static final int viewIdC5 = 2131297134;

    /**
     * viewIdD is one above viewIdC at each digit except 3, where the step is two, from 2131296908
     * to 2131296910.
     */
    public static final int viewIdD0 = 2131296479;
    public static final int viewIdD1 = 2131296611;
    public static final int viewIdD2 = 2131296807;
    public static final int viewIdD3 = 2131296910;
    public static final int viewIdD4 = 2131297071;
    public static final int viewIdD5 = 2131297135;

    /**
     * Steps from viewIdD to viewIdE are uneven: five at digit 0, ten at digit 1, two at digit 5
     * and one elsewhere, so neighbouring letters need not differ by one.
     */
    public static final int viewIdE0 = 2131296484;
    public static final int viewIdE1 = 2131296621;
    public static final int viewIdE2 = 2131296808;
    public static final int viewIdE3 = 2131296911;
    public static final int viewIdE4 = 2131297072;
    public static final int viewIdE5 = 2131297137;

    /**
     * viewIdF is one above viewIdE at each digit except 1, where viewIdF1 = 2131296621 + 2 =
     * 2131296623.
     */
    public static final int viewIdF0 = 2131296485;
    public static final int viewIdF1 = 2131296623;
    public static final int viewIdF2 = 2131296809;
    public static final int viewIdF3 = 2131296912;
    public static final int viewIdF4 = 2131297073;
    public static final int viewIdF5 = 2131297138;

    /**
     * viewIdG steps by two over viewIdF at digits 1 and 5 (2131296625, 2131297140) and by one
     * elsewhere.
     */
    public static final int viewIdG0 = 2131296486;
    public static final int viewIdG1 = 2131296625;
    public static final int viewIdG2 = 2131296810;
    public static final int viewIdG3 = 2131296913;
    public static final int viewIdG4 = 2131297074;
    public static final int viewIdG5 = 2131297140;

    /**
     * viewIdH is one above viewIdG at digits 0 to 4, while viewIdH5 is 2131297142, two above
     * viewIdG5.
     */
    public static final int viewIdH0 = 2131296487;
    public static final int viewIdH1 = 2131296626;
    public static final int viewIdH2 = 2131296811;
    public static final int viewIdH3 = 2131296914;
    public static final int viewIdH4 = 2131297075;
    public static final int viewIdH5 = 2131297142;

    /**
     * viewIdI has the same shape: one above viewIdH at digits 0 to 4 and two above at digit 5,
     * giving 2131297144.
     */
    public static final int viewIdI0 = 2131296488;
    public static final int viewIdI1 = 2131296627;
    public static final int viewIdI2 = 2131296812;
    public static final int viewIdI3 = 2131296915;
    public static final int viewIdI4 = 2131297076;
    public static final int viewIdI5 = 2131297144;

    /**
     * Every viewIdJ value is exactly one above the matching viewIdI value; viewIdJ5 is 2131297145.
     */
    public static final int viewIdJ0 = 2131296489;
    public static final int viewIdJ1 = 2131296628;
    public static final int viewIdJ2 = 2131296813;
    public static final int viewIdJ3 = 2131296916;
    public static final int viewIdJ4 = 2131297077;
    public static final int viewIdJ5 = 2131297145;

    /**
     * viewIdK is likewise one above viewIdJ at all six digits, ending at 2131297146 for viewIdK5.
     */
    public static final int viewIdK0 = 2131296490;
    public static final int viewIdK1 = 2131296629;
    public static final int viewIdK2 = 2131296814;
    public static final int viewIdK3 = 2131296917;
    public static final int viewIdK4 = 2131297078;
    public static final int viewIdK5 = 2131297146;

    /**
     * viewIdL0 is two above viewIdK0 (2131296490 to 2131296492); the other five viewIdL values are
     * one above their viewIdK counterparts.
     */
    public static final int viewIdL0 = 2131296492;
    public static final int viewIdL1 = 2131296630;
    public static final int viewIdL2 = 2131296815;
    public static final int viewIdL3 = 2131296918;
    public static final int viewIdL4 = 2131297079;
    public static final int viewIdL5 = 2131297147;

    /**
     * viewIdM steps by six at digit 1, by ten at digit 3 (2131296918 to 2131296928), by two at
     * digit 4 and by one at digits 0, 2 and 5.
     */
    public static final int viewIdM0 = 2131296493;
    public static final int viewIdM1 = 2131296636;
    public static final int viewIdM2 = 2131296816;
    public static final int viewIdM3 = 2131296928;
    public static final int viewIdM4 = 2131297081;
    public static final int viewIdM5 = 2131297148;

    /**
     * viewIdN steps by two over viewIdM at digits 2, 3 and 4 and by one at digits 0, 1 and 5.
     */
    public static final int viewIdN0 = 2131296494;
    public static final int viewIdN1 = 2131296637;
    public static final int viewIdN2 = 2131296818;
    public static final int viewIdN3 = 2131296930;
    public static final int viewIdN4 = 2131297083;
    public static final int viewIdN5 = 2131297149;

    /**
     * viewIdO0 is ten above viewIdN0 (2131296494 to 2131296504); digits 1 and 3 step by four,
     * digit 4 by three, and digits 2 and 5 by one.
     */
    public static final int viewIdO0 = 2131296504;
    public static final int viewIdO1 = 2131296641;
    public static final int viewIdO2 = 2131296819;
    public static final int viewIdO3 = 2131296934;
    public static final int viewIdO4 = 2131297086;
    public static final int viewIdO5 = 2131297150;

    /**
     * viewIdP1 jumps 27 above viewIdO1 to 2131296668 and viewIdP4 steps by two; the other digits
     * step by one.
     */
    public static final int viewIdP0 = 2131296505;
    public static final int viewIdP1 = 2131296668;
    public static final int viewIdP2 = 2131296820;
    public static final int viewIdP3 = 2131296935;
    public static final int viewIdP4 = 2131297088;
    public static final int viewIdP5 = 2131297151;


    /**
     * viewIdQ3 is eight above viewIdP3 at 2131296943 and viewIdQ5 is two above viewIdP5; the rest
     * step by one.
     */
    public static final int viewIdQ0 = 2131296506;
    public static final int viewIdQ1 = 2131296669;
    public static final int viewIdQ2 = 2131296821;
    public static final int viewIdQ3 = 2131296943;
    public static final int viewIdQ4 = 2131297089;
    public static final int viewIdQ5 = 2131297153;

    /**
     * viewIdR5 is eight above viewIdQ5 (2131297153 to 2131297161) and viewIdR2 is two above
     * viewIdQ2; digits 0, 1, 3 and 4 step by one.
     */
    public static final int viewIdR0 = 2131296507;
    public static final int viewIdR1 = 2131296670;
    public static final int viewIdR2 = 2131296823;
    public static final int viewIdR3 = 2131296944;
    public static final int viewIdR4 = 2131297090;
    public static final int viewIdR5 = 2131297161;

    /**
     * viewIdS is the last uppercase group with a digit-5 member; only viewIdS3 steps by two over
     * viewIdR, and the rest step by one.
     */
    public static final int viewIdS0 = 2131296508;
    public static final int viewIdS1 = 2131296671;
    public static final int viewIdS2 = 2131296824;
    public static final int viewIdS3 = 2131296946;
    public static final int viewIdS4 = 2131297091;
    public static final int viewIdS5 = 2131297162;

    /**
     * From viewIdT on, the uppercase groups stop at digit 4. viewIdT0 is 17 above viewIdS0
     * (2131296508 to 2131296525), digits 1 and 3 step by three and four, and digits 2 and 4 step
     * by one.
     */
    public static final int viewIdT0 = 2131296525;
    public static final int viewIdT1 = 2131296674;
    public static final int viewIdT2 = 2131296825;
    public static final int viewIdT3 = 2131296950;
    public static final int viewIdT4 = 2131297092;

    /**
     * viewIdU steps by twelve at digit 0 and ten at digit 1 over viewIdT, and by one at digits 2
     * to 4.
     */
    public static final int viewIdU0 = 2131296537;
    public static final int viewIdU1 = 2131296684;
    public static final int viewIdU2 = 2131296826;
    public static final int viewIdU3 = 2131296951;
    public static final int viewIdU4 = 2131297093;

    /**
     * Each viewIdV value is one above the matching viewIdU value, e.g. viewIdV3 = 2131296951 + 1 =
     * 2131296952.
     */
    public static final int viewIdV0 = 2131296538;
    public static final int viewIdV1 = 2131296685;
    public static final int viewIdV2 = 2131296827;
    public static final int viewIdV3 = 2131296952;
    public static final int viewIdV4 = 2131297094;

    /**
     * viewIdW3 jumps 27 above viewIdV3 to 2131296979 and viewIdW2 steps by two; digits 0, 1 and 4
     * step by one.
     */
    public static final int viewIdW0 = 2131296539;
    public static final int viewIdW1 = 2131296686;
    public static final int viewIdW2 = 2131296829;
    public static final int viewIdW3 = 2131296979;
    public static final int viewIdW4 = 2131297095;

    /**
     * viewIdX steps by two over viewIdW at digit 3, giving 2131296981, and by one at the other
     * four digits.
     */
    public static final int viewIdX0 = 2131296540;
    public static final int viewIdX1 = 2131296687;
    public static final int viewIdX2 = 2131296830;
    public static final int viewIdX3 = 2131296981;
    public static final int viewIdX4 = 2131297096;

    /**
     * viewIdY1 is seven above viewIdX1 at 2131296694 and viewIdY3 is two above viewIdX3; digits 0,
     * 2 and 4 step by one.
     */
    public static final int viewIdY0 = 2131296541;
    public static final int viewIdY1 = 2131296694;
    public static final int viewIdY2 = 2131296831;
    public static final int viewIdY3 = 2131296983;
    public static final int viewIdY4 = 2131297097;

    /**
     * viewIdZ closes each uppercase column, so each of its five values is the largest for its
     * digit; viewIdZ3 is four above viewIdY3 and the others are one above viewIdY's.
     */
    public static final int viewIdZ0 = 2131296542;
    public static final int viewIdZ1 = 2131296695;
    public static final int viewIdZ2 = 2131296832;
    public static final int viewIdZ3 = 2131296987;
    public static final int viewIdZ4 = 2131297098;


    /**
     * Each viewIdLowerA value opens its lowercase column; viewIdLowerA0 is 2131296424, fifteen
     * above viewIdZ at 2131296409.
     */
    public static final int viewIdLowerA0 = 2131296424;
    public static final int viewIdLowerA1 = 2131296543;
    public static final int viewIdLowerA2 = 2131296696;
    public static final int viewIdLowerA3 = 2131296834;
    public static final int viewIdLowerA4 = 2131296989;
    public static final int viewIdLowerA5 = 2131297099;

    /**
     * viewIdLowerB3 is nine above viewIdLowerA3 at 2131296843 and viewIdLowerB4 is 25 above
     * viewIdLowerA4 at 2131297014; digits 0, 1, 2 and 5 step by one.
     */
    public static final int viewIdLowerB0 = 2131296425;
    public static final int viewIdLowerB1 = 2131296544;
    public static final int viewIdLowerB2 = 2131296697;
    public static final int viewIdLowerB3 = 2131296843;
    public static final int viewIdLowerB4 = 2131297014;
    public static final int viewIdLowerB5 = 2131297100;

    /**
     * viewIdLowerC4 is eleven above viewIdLowerB4 at 2131297025; the other five viewIdLowerC
     * values are one above viewIdLowerB's.
     */
    public static final int viewIdLowerC0 = 2131296426;
    public static final int viewIdLowerC1 = 2131296545;
    public static final int viewIdLowerC2 = 2131296698;
    public static final int viewIdLowerC3 = 2131296844;
    public static final int viewIdLowerC4 = 2131297025;
    public static final int viewIdLowerC5 = 2131297101;

    /**
     * viewIdLowerD and viewIdLowerE are each one above the group before at all six digits, e.g.
     * viewIdLowerD0 = 2131296427 and viewIdLowerE0 = 2131296428.
     */
    public static final int viewIdLowerD0 = 2131296427;
    public static final int viewIdLowerD1 = 2131296546;
    public static final int viewIdLowerD2 = 2131296699;
    public static final int viewIdLowerD3 = 2131296845;
    public static final int viewIdLowerD4 = 2131297026;
    public static final int viewIdLowerD5 = 2131297102;

    public static final int viewIdLowerE0 = 2131296428;
    public static final int viewIdLowerE1 = 2131296547;
    public static final int viewIdLowerE2 = 2131296700;
    public static final int viewIdLowerE3 = 2131296846;
    public static final int viewIdLowerE4 = 2131297027;
    public static final int viewIdLowerE5 = 2131297103;

    /**
     * viewIdLowerF4 is 19 above viewIdLowerE4 at 2131297046; apart from that, viewIdLowerF and the
     * following viewIdLowerG move in steps of one.
     */
    public static final int viewIdLowerF0 = 2131296429;
    public static final int viewIdLowerF1 = 2131296548;
    public static final int viewIdLowerF2 = 2131296701;
    public static final int viewIdLowerF3 = 2131296847;
    public static final int viewIdLowerF4 = 2131297046;
    public static final int viewIdLowerF5 = 2131297104;

    public static final int viewIdLowerG0 = 2131296430;
    public static final int viewIdLowerG1 = 2131296549;
    public static final int viewIdLowerG2 = 2131296702;
    public static final int viewIdLowerG3 = 2131296848;
    public static final int viewIdLowerG4 = 2131297047;
    public static final int viewIdLowerG5 = 2131297105;

    /**
     * viewIdLowerH steps by two at digits 3 and 5 (2131296850, 2131297107) and by one at digits 0,
     * 1, 2 and 4.
     */
    public static final int viewIdLowerH0 = 2131296431;
    public static final int viewIdLowerH1 = 2131296550;
    public static final int viewIdLowerH2 = 2131296703;
    public static final int viewIdLowerH3 = 2131296850;
    public static final int viewIdLowerH4 = 2131297048;
    public static final int viewIdLowerH5 = 2131297107;

    /**
     * viewIdLowerI5 is seven above viewIdLowerH5 at 2131297114; the other viewIdLowerI values step
     * by one.
     */
    public static final int viewIdLowerI0 = 2131296432;
    public static final int viewIdLowerI1 = 2131296551;
    public static final int viewIdLowerI2 = 2131296704;
    public static final int viewIdLowerI3 = 2131296851;
    public static final int viewIdLowerI4 = 2131297049;
    public static final int viewIdLowerI5 = 2131297114;

    /**
     * viewIdLowerJ2 is 56 above viewIdLowerI2 (2131296704 to 2131296760); the other viewIdLowerJ
     * values step by one.
     */
    public static final int viewIdLowerJ0 = 2131296433;
    public static final int viewIdLowerJ1 = 2131296552;
    public static final int viewIdLowerJ2 = 2131296760;
    public static final int viewIdLowerJ3 = 2131296852;
    public static final int viewIdLowerJ4 = 2131297050;
    public static final int viewIdLowerJ5 = 2131297115;

    /**
     * viewIdLowerK steps by eleven at digit 1, two at digit 2 and four at digit 3 over
     * viewIdLowerJ, and by one at digits 0, 4 and 5.
     */
    public static final int viewIdLowerK0 = 2131296434;
    public static final int viewIdLowerK1 = 2131296563;
    public static final int viewIdLowerK2 = 2131296762;
    public static final int viewIdLowerK3 = 2131296856;
    public static final int viewIdLowerK4 = 2131297051;
    public static final int viewIdLowerK5 = 2131297116;

    /**
     * viewIdLowerL2 is 22 above viewIdLowerK2 at 2131296784; viewIdLowerL and viewIdLowerM
     * otherwise step by one, except viewIdLowerM2, which is two above viewIdLowerL2.
     */
    public static final int viewIdLowerL0 = 2131296435;
    public static final int viewIdLowerL1 = 2131296564;
    public static final int viewIdLowerL2 = 2131296784;
    public static final int viewIdLowerL3 = 2131296857;
    public static final int viewIdLowerL4 = 2131297052;
    public static final int viewIdLowerL5 = 2131297117;

    public static final int viewIdLowerM0 = 2131296436;
    public static final int viewIdLowerM1 = 2131296565;
    public static final int viewIdLowerM2 = 2131296786;
    public static final int viewIdLowerM3 = 2131296858;
    public static final int viewIdLowerM4 = 2131297053;
    public static final int viewIdLowerM5 = 2131297118;

    /**
     * viewIdLowerN0 is three above viewIdLowerM0 at 2131296439; the other viewIdLowerN values are
     * one above viewIdLowerM's.
     */
    public static final int viewIdLowerN0 = 2131296439;
    public static final int viewIdLowerN1 = 2131296566;
    public static final int viewIdLowerN2 = 2131296787;
    public static final int viewIdLowerN3 = 2131296859;
    public static final int viewIdLowerN4 = 2131297054;
    public static final int viewIdLowerN5 = 2131297119;

    /**
     * viewIdLowerO1 is 21 above viewIdLowerN1 at 2131296587 and viewIdLowerO3 is six above
     * viewIdLowerN3; digits 0, 2, 4 and 5 step by one.
     */
    public static final int viewIdLowerO0 = 2131296440;
    public static final int viewIdLowerO1 = 2131296587;
    public static final int viewIdLowerO2 = 2131296788;
    public static final int viewIdLowerO3 = 2131296865;
    public static final int viewIdLowerO4 = 2131297055;
    public static final int viewIdLowerO5 = 2131297120;


    /**
     * viewIdLowerP steps by two at digit 2 and by one elsewhere; viewIdLowerQ does the same at
     * digit 2 and adds a step of four at digit 3, reaching 2131296870.
     */
    public static final int viewIdLowerP0 = 2131296441;
    public static final int viewIdLowerP1 = 2131296588;
    public static final int viewIdLowerP2 = 2131296790;
    public static final int viewIdLowerP3 = 2131296866;
    public static final int viewIdLowerP4 = 2131297056;
    public static final int viewIdLowerP5 = 2131297121;

    public static final int viewIdLowerQ0 = 2131296442;
    public static final int viewIdLowerQ1 = 2131296589;
    public static final int viewIdLowerQ2 = 2131296792;
    public static final int viewIdLowerQ3 = 2131296870;
    public static final int viewIdLowerQ4 = 2131297057;
    public static final int viewIdLowerQ5 = 2131297122;

    /**
     * viewIdLowerR0 is six above viewIdLowerQ0 at 2131296448; the rest of viewIdLowerR steps by
     * one.
     */
    public static final int viewIdLowerR0 = 2131296448;
    public static final int viewIdLowerR1 = 2131296590;
    public static final int viewIdLowerR2 = 2131296793;
    public static final int viewIdLowerR3 = 2131296871;
    public static final int viewIdLowerR4 = 2131297058;
    public static final int viewIdLowerR5 = 2131297123;

    /**
     * viewIdLowerS1 is seven above viewIdLowerR1 at 2131296597; viewIdLowerT then steps by four at
     * digit 1 and two at digit 2, and by one elsewhere.
     */
    public static final int viewIdLowerS0 = 2131296449;
    public static final int viewIdLowerS1 = 2131296597;
    public static final int viewIdLowerS2 = 2131296794;
    public static final int viewIdLowerS3 = 2131296872;
    public static final int viewIdLowerS4 = 2131297059;
    public static final int viewIdLowerS5 = 2131297124;

    public static final int viewIdLowerT0 = 2131296450;
    public static final int viewIdLowerT1 = 2131296601;
    public static final int viewIdLowerT2 = 2131296796;
    public static final int viewIdLowerT3 = 2131296873;
    public static final int viewIdLowerT4 = 2131297060;
    public static final int viewIdLowerT5 = 2131297125;

    /**
     * Every viewIdLowerU value is one above the matching viewIdLowerT value, e.g. viewIdLowerU5 =
     * 2131297126.
     */
    public static final int viewIdLowerU0 = 2131296451;
    public static final int viewIdLowerU1 = 2131296602;
    public static final int viewIdLowerU2 = 2131296797;
    public static final int viewIdLowerU3 = 2131296874;
    public static final int viewIdLowerU4 = 2131297061;
    public static final int viewIdLowerU5 = 2131297126;

    /**
     * viewIdLowerV3 is 14 above viewIdLowerU3 at 2131296888, and digits 0 and 4 step by two;
     * digits 1, 2 and 5 step by one.
     */
    public static final int viewIdLowerV0 = 2131296453;
    public static final int viewIdLowerV1 = 2131296603;
    public static final int viewIdLowerV2 = 2131296798;
    public static final int viewIdLowerV3 = 2131296888;
    public static final int viewIdLowerV4 = 2131297063;
    public static final int viewIdLowerV5 = 2131297127;

    /**
     * Each viewIdLowerW value is one above its viewIdLowerV counterpart.
     */
    public static final int viewIdLowerW0 = 2131296454;
    public static final int viewIdLowerW1 = 2131296604;
    public static final int viewIdLowerW2 = 2131296799;
    public static final int viewIdLowerW3 = 2131296889;
    public static final int viewIdLowerW4 = 2131297064;
    public static final int viewIdLowerW5 = 2131297128;

    /**
     * viewIdLowerX0 is 19 above viewIdLowerW0 at 2131296473; digits 1 to 5 step by one.
     */
    public static final int viewIdLowerX0 = 2131296473;
    public static final int viewIdLowerX1 = 2131296605;
    public static final int viewIdLowerX2 = 2131296800;
    public static final int viewIdLowerX3 = 2131296890;
    public static final int viewIdLowerX4 = 2131297065;
    public static final int viewIdLowerX5 = 2131297129;

    /**
     * viewIdLowerY3 is twelve above viewIdLowerX3 at 2131296902; the other viewIdLowerY values
     * step by one.
     */
    public static final int viewIdLowerY0 = 2131296474;
    public static final int viewIdLowerY1 = 2131296606;
    public static final int viewIdLowerY2 = 2131296801;
    public static final int viewIdLowerY3 = 2131296902;
    public static final int viewIdLowerY4 = 2131297066;
    public static final int viewIdLowerY5 = 2131297130;

    /**
     * Each viewIdLowerZ value is one above viewIdLowerY's and closes its lowercase column as the
     * largest lowercase value for that digit.
     */
    public static final int viewIdLowerZ0 = 2131296475;
    public static final int viewIdLowerZ1 = 2131296607;
    public static final int viewIdLowerZ2 = 2131296802;
    public static final int viewIdLowerZ3 = 2131296903;
    public static final int viewIdLowerZ4 = 2131297067;
    public static final int viewIdLowerZ5 = 2131297131;


    /**
     * The bare uppercase names run from 2131296363, one above viewIdLowerZ, to 2131296409. Steps
     * are one except 13 before viewIdE, two before viewIdI and viewIdR, and eight before viewIdZ.
     */
    public static final int viewIdA = 2131296363;
    public static final int viewIdB = 2131296364;
    public static final int viewIdC = 2131296365;
    public static final int viewIdD = 2131296366;
    public static final int viewIdE = 2131296379;
    public static final int viewIdF = 2131296380;
    public static final int viewIdG = 2131296381;
    public static final int viewIdH = 2131296382;
    public static final int viewIdI = 2131296384;
    public static final int viewIdJ = 2131296385;
    public static final int viewIdK = 2131296386;
    public static final int viewIdL = 2131296387;
    public static final int viewIdM = 2131296388;
    public static final int viewIdN = 2131296389;
    public static final int viewIdO = 2131296390;
    public static final int viewIdP = 2131296391;
    public static final int viewIdQ = 2131296392;
    public static final int viewIdR = 2131296394;
    public static final int viewIdS = 2131296395;
    public static final int viewIdT = 2131296396;
    public static final int viewIdU = 2131296397;
    public static final int viewIdV = 2131296398;
    public static final int viewIdW = 2131296399;
    public static final int viewIdX = 2131296400;
    public static final int viewIdY = 2131296401;
    public static final int viewIdZ = 2131296409;

    /**
     * The bare lowercase names hold the smallest values in the class. viewIdLowerA to viewIdLowerR
     * are consecutive from 2131296270 to 2131296287, then viewIdLowerS jumps 60 to 2131296347, and
     * the run ends at 2131296362 for viewIdLowerZ.
     */
    public static final int viewIdLowerA = 2131296270;
    public static final int viewIdLowerB = 2131296271;
    public static final int viewIdLowerC = 2131296272;
    public static final int viewIdLowerD = 2131296273;
    public static final int viewIdLowerE = 2131296274;
    public static final int viewIdLowerF = 2131296275;
    public static final int viewIdLowerG = 2131296276;
    public static final int viewIdLowerH = 2131296277;
    public static final int viewIdLowerI = 2131296278;
    public static final int viewIdLowerJ = 2131296279;
    public static final int viewIdLowerK = 2131296280;
    public static final int viewIdLowerL = 2131296281;
    public static final int viewIdLowerM = 2131296282;
    public static final int viewIdLowerN = 2131296283;
    public static final int viewIdLowerO = 2131296284;
    public static final int viewIdLowerP = 2131296285;
    public static final int viewIdLowerQ = 2131296286;
    public static final int viewIdLowerR = 2131296287;
    public static final int viewIdLowerS = 2131296347;
    public static final int viewIdLowerT = 2131296348;
    public static final int viewIdLowerU = 2131296349;
    public static final int viewIdLowerV = 2131296350;
    public static final int viewIdLowerW = 2131296352;
    public static final int viewIdLowerX = 2131296356;
    public static final int viewIdLowerY = 2131296361;
    public static final int viewIdLowerZ = 2131296362;
}
