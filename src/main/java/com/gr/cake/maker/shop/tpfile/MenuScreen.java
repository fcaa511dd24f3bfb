package com.gr.cake.maker.shop.tpfile;

/**
 * Eight int IDs, 0 to 7, given in alphabetical order of name, e.g. START_BTN_ID is 5.
 */
public interface MenuScreen {
    int EARN_BONUS_ID = 0;
    int MINI_GAME_BTN_ID = 1;
    int PINK_INK_ID = 2;
    int RATING_BTN_ID = 3;
    int SOUND_BTN_ID = 4;
    int START_BTN_ID = 5;
    int STORE_BTN_ID = 6;
    int TITLE_ID = 7;
}
