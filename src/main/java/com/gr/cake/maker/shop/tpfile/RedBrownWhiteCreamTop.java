package com.gr.cake.maker.shop.tpfile;

/**
 * Twelve int IDs, 0 to 11, three per group: ALMOND 0 to 2, CHERRY 3 to 5, CREAM 6 to 8, KAAJU 9 to
 * 11.
 */
public interface RedBrownWhiteCreamTop {
    int ROUNDALMOND1_ID = 0;
    int ROUNDALMOND2_ID = 1;
    int ROUNDALMOND3_ID = 2;
    int ROUNDCHERRY1_ID = 3;
    int ROUNDCHERRY2_ID = 4;
    int ROUNDCHERRY3_ID = 5;
    int ROUNDCREAM1_ID = 6;
    int ROUNDCREAM2_ID = 7;
    int ROUNDCREAM3_ID = 8;
    int ROUNDKAAJU12_ID = 10;
    int ROUNDKAAJU13_ID = 11;
    /**
     * Declared last but valued 9, before ROUNDKAAJU12_ID at 10, so value order differs from
     * declaration order.
     */
    int ROUNDKAAJU1_ID = 9;
}
