package com.gr.cake.maker.shop.tpfile;

/**
 * Five int IDs, 0 to 4; each is one less than its STAND number.
 */
public interface Stands {
    int STAND1_03_ID = 0;
    int STAND2_03_ID = 1;
    int STAND3_03_ID = 2;
    int STAND4_03_ID = 3;
    int STAND5_03_ID = 4;
}
