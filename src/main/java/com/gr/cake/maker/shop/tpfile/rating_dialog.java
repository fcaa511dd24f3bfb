package com.gr.cake.maker.shop.tpfile;

/**
 * Four int IDs, 0 to 3, given in alphabetical order of name, e.g. MAIN_DIALOGUE_ID is 3.
 */
public interface rating_dialog {
    int BTN_LATER_ID = 0;
    int BTN_LIKE_IT_ID = 1;
    int BTN_MORE_GAMES_ID = 2;
    int MAIN_DIALOGUE_ID = 3;
}
