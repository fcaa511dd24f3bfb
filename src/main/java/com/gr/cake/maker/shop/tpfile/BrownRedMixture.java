/*
 * Six int IDs, 0 to 5: the ROUNDCHOC names take 0 to 2 and the ROUNDPINK names 3 to 5.
 */
package com.gr.cake.maker.shop.tpfile;

public interface BrownRedMixture {
    int ROUNDCHOC1_ID = 0;
    int ROUNDCHOC2_ID = 1;
    int ROUNDCHOC3_ID = 2;
    int ROUNDPINK1_ID = 3;
    int ROUNDPINK2_ID = 4;
    int ROUNDPINK3_ID = 5;
}
