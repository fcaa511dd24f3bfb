package com.gr.cake.maker.shop.tpfile;

/**
 * Eighteen int IDs, 0 to 17, given in alphabetical order of name. NEXT_BTN_ID is 10 here but 6 in
 * ChoseBakingScreen, so code has to name the right interface when it uses it.
 */
public interface IconCat {
    int BTN_HOLDER_ID = 0;
    int CAT_10_ID = 1;
    int DOWN_BTN_ID = 2;
    int EAT_15_ID = 3;
    int EXTRA_15_ID = 4;
    int FACEBOOK_15_ID = 5;
    int FRUIT_15_ID = 6;
    int HOME_15_ID = 7;
    int ICING_15_ID = 8;
    int ITEMS_HOLDER_ID = 9;
    int NEXT_BTN_ID = 10;
    int PREVIOUS_BTN_ID = 11;
    int SHARE_ID = 12;
    int STAND_15_ID = 13;
    int SUGAR_15_ID = 14;
    int TOPPINGS_15_ID = 15;
    int UP_BTN_ID = 16;
    int WALL_15_ID = 17;
}
