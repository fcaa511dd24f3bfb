package com.gr.cake.maker.shop.tpfile;

/**
 * Six int IDs, 0 to 5, one per MIXTURED_CAKE name and one less than its digit.
 */
public interface MixturedCake {
    int MIXTURED_CAKE1_ID = 0;
    int MIXTURED_CAKE2_ID = 1;
    int MIXTURED_CAKE3_ID = 2;
    int MIXTURED_CAKE4_ID = 3;
    int MIXTURED_CAKE5_ID = 4;
    int MIXTURED_CAKE6_ID = 5;
}
