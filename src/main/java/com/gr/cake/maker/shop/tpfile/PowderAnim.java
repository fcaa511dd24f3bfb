/*
 * Six int IDs, 0 to 5; POWDER1_ID is 0 and POWDER6_ID is 5.
 */
package com.gr.cake.maker.shop.tpfile;

public interface PowderAnim {
    int POWDER1_ID = 0;
    int POWDER2_ID = 1;
    int POWDER3_ID = 2;
    int POWDER4_ID = 3;
    int POWDER5_ID = 4;
    int POWDER6_ID = 5;
}
