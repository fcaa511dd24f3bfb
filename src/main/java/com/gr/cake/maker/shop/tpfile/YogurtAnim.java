package com.gr.cake.maker.shop.tpfile;

/**
 * Six int IDs, 0 to 5; YOGART_1_ID is 0 and YOGART_6_ID is 5.
 */
public interface YogurtAnim {
    int YOGART_1_ID = 0;
    int YOGART_2_ID = 1;
    int YOGART_3_ID = 2;
    int YOGART_4_ID = 3;
    int YOGART_5_ID = 4;
    int YOGART_6_ID = 5;
}
