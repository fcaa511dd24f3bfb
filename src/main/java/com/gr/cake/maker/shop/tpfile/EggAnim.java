package com.gr.cake.maker.shop.tpfile;

/**
 * Six int IDs, 0 to 5; EGG1_ID is 0 and EGG6_ID is 5.
 */
public interface EggAnim {
    int EGG1_ID = 0;
    int EGG2_ID = 1;
    int EGG3_ID = 2;
    int EGG4_ID = 3;
    int EGG5_ID = 4;
    int EGG6_ID = 5;
}
