package com.gr.cake.maker.shop.tpfile;

/**
 * Twelve int IDs, 0 to 11, three per group in alphabetical order: ALMOND 0 to 2, CHERRY 3 to 5,
 * CREAM 6 to 8, KAAJU 9 to 11.
 */
public interface RedBrownWhiteCreamSquareTop {
    int SQRALMOND1_ID = 0;
    int SQRALMOND2_ID = 1;
    int SQRALMOND3_ID = 2;
    int SQRCHERRY1_ID = 3;
    int SQRCHERRY2_ID = 4;
    int SQRCHERRY3_ID = 5;
    int SQRCREAM1_ID = 6;
    int SQRCREAM2_ID = 7;
    int SQRCREAM3_ID = 8;
    int SQRKAAJU1_ID = 9;
    int SQRKAAJU2_ID = 10;
    int SQRKAAJU3_ID = 11;
}
