package com.gr.cake.maker.shop.tpfile;

/**
 * Six int IDs, 0 to 5, given in alphabetical order of name.
 */
public interface SideOrder {
    int CANDI_03_ID = 0;
    int CAP_03_ID = 1;
    int CHEES_03_ID = 2;
    int GLASS_03_ID = 3;
    int KON_03_ID = 4;
    int TAJ_03_ID = 5;
}
