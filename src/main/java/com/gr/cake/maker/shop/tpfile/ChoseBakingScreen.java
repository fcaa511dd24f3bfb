/*
 * Twenty-one int IDs, 0 to 20, given in alphabetical order of name, so each value is that name's
 * rank, e.g. BOWL_ID is 1. NEXT_BTN_ID is 6 here, not the same value as in IconCat.
 */
package com.gr.cake.maker.shop.tpfile;

public interface ChoseBakingScreen {
    int BAKING_POWDER_ID = 0;
    int BOWL_ID = 1;
    int CREAM_ID = 2;
    int JUG_ID = 3;
    int MILK_ID = 4;
    int NEW_ID = 5;
    int NEXT_BTN_ID = 6;
    int OFF_BTN_ID = 7;
    int ON_BTN_ID = 8;
    int OVEN_DOOR_ID = 9;
    int PICK_ITEMS_ID = 10;
    int ROUND1_ID = 11;
    int ROUND2_ID = 12;
    int ROUND3_ID = 13;
    int SELECT_CAKE_ID = 14;
    int SHAKER_ID = 15;
    int SQR1_ID = 16;
    int SQR2_ID = 17;
    int SQR3_ID = 18;
    int SUGAR_ID = 19;
    int TICK_06_ID = 20;
}
