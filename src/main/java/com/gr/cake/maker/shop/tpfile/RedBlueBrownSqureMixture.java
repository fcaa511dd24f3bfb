package com.gr.cake.maker.shop.tpfile;

/**
 * Nine int IDs, 0 to 8, three per colour group: BLUE 0 to 2, CHOC 3 to 5, PINK 6 to 8.
 */
public interface RedBlueBrownSqureMixture {
    int SQRBLUE1_ID = 0;
    int SQRBLUE2_ID = 1;
    int SQRBLUE3_ID = 2;
    int SQRCHOC1_ID = 3;
    int SQRCHOC2_ID = 4;
    int SQRCHOC3_ID = 5;
    int SQRPINK1_ID = 6;
    int SQRPINK2_ID = 7;
    int SQRPINK3_ID = 8;
}
