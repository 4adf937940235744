/*
 * Holds thirty constant int arrays and no methods. Every array lists its ids in ascending order,
 * and many ids recur across arrays, such as the pair 2130969706 and 2130969714 found in seven of
 * them. Because an entry is addressed by position, inserting or removing an id shifts the index of
 * every later entry in that array.
 */
package app.res.styleable;

public class StyleableAttrIds {
    /**
     * Nine ids; 16842964 and 2130969072 also appear in styleableIdsL.
     */
    public static final int[] styleableIdsA = new int[]{
            16842964,
            16843919,
            16844096,
            2130969072,
            2130969106,
            2130969396,
            2130969397,
            2130969398,
            2130969791
    };

    /**
     * Three consecutive ids, just below the run 2130969396 to 2130969398 in styleableIdsA.
     */
    public static final int[] styleableIdsB = new int[]{
            2130969391,
            2130969392,
            2130969393
    };

    /**
     * Its first five entries also open styleableIdsY.
     */
    public static final int[] styleableIdsC = new int[]{
            16843039,
            16843040,
            16843840,
            2130968671,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968702,
            2130968704,
            2130968705,
            2130968706,
            2130968707,
            2130969193,
            2130969449,
            2130969450,
            2130969451,
            2130969596,
            2130969598,
            2130969599,
            2130969603,
            2130969706,
            2130969714,
            2130969718
    };// 24

    /**
     * The ids are consecutive, so index i holds 2130968760 + i; index 4 holds 2130968764.
     */
    public static final int[] styleableIdsD = new int[]{
            2130968760,
            2130968761,
            2130968762,
            2130968763,
            2130968764,
            2130968765,
            2130968766,
            2130968767,
            2130968768,
            2130968769,
            2130968770,
    }; // 11

    /**
     * Forty-two ids, second only to styleableIdsAC; 16842804 at index 0 also opens T and AD.
     */
    public static final int[] styleableIdsE = new int[]{
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968779,
            2130968780,
            2130968784,
            2130968785,
            2130968788,
            2130968789,
            2130968790,
            2130968792,
            2130968793,
            2130968794,
            2130968795,
            2130968796,
            2130968797,
            2130968798,
            2130968803,
            2130968804,
            2130968805,
            2130968807,
            2130968824,
            2130968825,
            2130968826,
            2130968827,
            2130968828,
            2130968829,
            2130968830,
            2130969089,
            2130969210,
            2130969229,
            2130969233,
            2130969675,
            2130969706,
            2130969714,
            2130969727,
            2130969918,
            2130969934
    };
    /**
     * Both ids fall in E's gap between 2130968807 and 2130968824 and appear in no other array.
     */
    public static final int[] styleableIdsF = new int[]{
            2130968820,
            2130968823
    }; //2

    /**
     * 2130969480 at index 1 is also the only entry of styleableIdsV.
     */
    public static final int[] styleableIdsG = new int[]{
            2130968821,
            2130969480,
            2130969704
    }; // 3
    /**
     * styleableIdsI holds just the first of these two consecutive ids.
     */
    public static final int[] styleableIdsH = new int[]{
            2130968696,
            2130968697
    }; //2

    public static final int[] styleableIdsI = new int[]{
            2130968696
    }; //1
    /**
     * Three ids that appear in no other array.
     */
    public static final int[] styleableIdsJ = new int[]{
            16843017,
            16843264,
            2130969190
    }; //3

    /**
     * The last four ids, 2130969744 to 2130969747, are consecutive.
     */
    public static final int[] styleableIdsK = new int[]{16843296,
            16843916,
            2130969062,
            2130969744,
            2130969745,
            2130969746,
            2130969747};// 7

    /**
     * 16843191 to 16843194 also open styleableIdsO, and 2130968955, which X skips, is here.
     */
    public static final int[] styleableIdsL = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968671,
            2130968672,
            2130968955,
            2130969072,
            2130969228,
            2130969230,
            2130969231,
            2130969232,
            2130969234,
            2130969235,
            2130969675,
            2130969706,
            2130969714,
            2130969794,
            2130969798,
            2130969987
    }; // 22

    /**
     * 16842766 at index 0 also opens styleableIdsAC.
     */
    public static final int[] styleableIdsM = {
            16842766,
            2130968777,
            2130969703,
            2130969750
    }; // 4

    /**
     * Eleven ids ending in the run 2130970088 to 2130970090; 2130968671 at index 1 is shared with
     * C, L, Y and Z.
     */
    public static final int[] styleableIdsN = {
            16843277,
            2130968671,
            2130969017,
            2130969018,
            2130969019,
            2130969020,
            2130969582,
            2130969658,
            2130970088,
            2130970089,
            2130970090
    }; // 11

    /**
     * After the four ids shared with L come six found nowhere else.
     */
    public static final int[] styleableIdsO = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969267,
            2130969281,
            2130969282,
            2130969289,
            2130969290,
            2130969295
    }; //10

    /**
     * styleableIdsQ repeats index 5 (2130968750) and index 10 (2130970045).
     */
    public static final int[] styleableIdsP = {
            16843015,
            2130968740,
            2130968742,
            2130968744,
            2130968745,
            2130968750,
            2130968771,
            2130968786,
            2130969090,
            2130969097,
            2130970045
    }; //11

    /**
     * Both entries come from styleableIdsP, in P's order.
     */
    public static final int[] styleableIdsQ = new int[]{
            2130968750,
            2130970045
    }; //2

    /**
     * Only the pair that C, E, L, Y, Z and AC also contain.
     */
    public static final int[] styleableIdsR = new int[]{
            2130969706,
            2130969714
    }; //2

    /**
     * Differs from styleableIdsT only at index 0: 16843958 here, 16842804 there.
     */
    public static final int[] styleableIdsS = new int[]{
            16843958,
            16844159,
            2130969400
    }; //3

    public static final int[] styleableIdsT = new int[]{
            16842804,
            16844159,
            2130969400
    }; //3

    /**
     * Five ids found in no other array.
     */
    public static final int[] styleableIdsU = new int[]{
            2130969419,
            2130969421,
            2130969576,
            2130969807,
            2130969973
    }; //5

    /**
     * Also index 1 of styleableIdsG.
     */
    public static final int[] styleableIdsV = new int[]{2130969480};// 1

    /**
     * Single id filling C's gap between 2130968702 and 2130968704.
     */
    public static final int[] styleableIdsW = new int[]{2130968703};

    /**
     * Runs 2130968950 to 2130968960 but leaves out 2130968955.
     */
    public static final int[] styleableIdsX = new int[]{
            2130968950,
            2130968951,
            2130968952,
            2130968953,
            2130968954,
            2130968956,
            2130968957,
            2130968958,
            2130968959,
            2130968960
    }; //10

    /**
     * C's first five ids, then 2130968949, then 2130969706 and 2130969714.
     */
    public static final int[] styleableIdsY = new int[]{
            16843039,
            16843040,
            16843840,
            2130968671,
            2130968698,
            2130968949,
            2130969706,
            2130969714
    }; //8

    /**
     * 2130968671 and 2130968672 at indexes 4 and 5 also appear in L.
     */
    public static final int[] styleableIdsZ = new int[]{
            16843039,
            2130968612,
            2130968636,
            2130968668,
            2130968671,
            2130968672,
            2130969072,
            2130969500,
            2130969706,
            2130969714
    }; //10

    /**
     * 16842901 and 16842904 also appear in E, and 16842906 in AC.
     */
    public static final int[] styleableIdsAA = new int[]{
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969177,
            2130969186,
            2130969873,
            2130969929
    }; //16

    /**
     * Single id, found in no other array.
     */
    public static final int[] styleableIdsAB = new int[]{
            2130969924
    }; //1

    /**
     * The largest array at 74 ids, with runs such as eleven consecutive ids 2130968722 through
     * 2130968732.
     */
    public static final int[] styleableIdsAC = new int[]{
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968728,
            2130968729,
            2130968730,
            2130968731,
            2130968732,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130968966,
            2130968967,
            2130969004,
            2130969005,
            2130969078,
            2130969079,
            2130969080,
            2130969081,
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969091,
            2130969092,
            2130969093,
            2130969094,
            2130969095,
            2130969096,
            2130969098,
            2130969099,
            2130969107,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969610,
            2130969611,
            2130969612,
            2130969613,
            2130969614,
            2130969623,
            2130969624,
            2130969625,
            2130969636,
            2130969637,
            2130969638,
            2130969706,
            2130969714,
            2130969773,
            2130969774,
            2130969775,
            2130969776,
            2130969777,
            2130969778,
            2130969779,
            2130969829,
            2130969830,
            2130969831
    };

    /**
     * 16842804 also opens E and T; the last two ids are consecutive.
     */
    public static final int[] styleableIdsAD = new int[]{
            16842804,
            2130969087,
            2130969088
    };


}
