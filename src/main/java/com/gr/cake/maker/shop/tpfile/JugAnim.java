package com.gr.cake.maker.shop.tpfile;

/**
 * Six int IDs, 0 to 5; MILK1_ID is 0 and MILK6_ID is 5.
 */
public interface JugAnim {
    int MILK1_ID = 0;
    int MILK2_ID = 1;
    int MILK3_ID = 2;
    int MILK4_ID = 3;
    int MILK5_ID = 4;
    int MILK6_ID = 5;
}
