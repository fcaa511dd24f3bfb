package com.gr.cake.maker.shop.tpfile;

/**
 * Nine int IDs, 0 to 8, three per colour group: BLUE 0 to 2, WHITE 3 to 5, YELLOW 6 to 8.
 */
public interface YellowWhiteBlue {
    int ROUNDBLUE1_ID = 0;
    int ROUNDBLUE2_ID = 1;
    int ROUNDBLUE3_ID = 2;
    int ROUNDWHITE1_ID = 3;
    int ROUNDWHITE2_ID = 4;
    int ROUNDWHITE3_ID = 5;
    int ROUNDYELLOW1_ID = 6;
    int ROUNDYELLOW2_ID = 7;
    int ROUNDYELLOW3_ID = 8;
}
