/*
 * Six int IDs, 0 to 5: the SQRWHITE names take 0 to 2 and the SQRYELLOW names 3 to 5.
 */
package com.gr.cake.maker.shop.tpfile;

public interface BlueWhiteSquareMixture {
    int SQRWHITE1_ID = 0;
    int SQRWHITE2_ID = 1;
    int SQRWHITE3_ID = 2;
    int SQRYELLOW1_ID = 3;
    int SQRYELLOW2_ID = 4;
    int SQRYELLOW3_ID = 5;
}
