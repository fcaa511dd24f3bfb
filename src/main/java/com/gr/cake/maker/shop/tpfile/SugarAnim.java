package com.gr.cake.maker.shop.tpfile;

/**
 * Six int IDs, 0 to 5; SUGAR1_ID is 0 and SUGAR6_ID is 5.
 */
public interface SugarAnim {
    int SUGAR1_ID = 0;
    int SUGAR2_ID = 1;
    int SUGAR3_ID = 2;
    int SUGAR4_ID = 3;
    int SUGAR5_ID = 4;
    int SUGAR6_ID = 5;
}
