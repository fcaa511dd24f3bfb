/*
 * Six int IDs, 0 to 5; each is one less than its name's digit.
 */
package com.gr.cake.maker.shop.tpfile;

public interface CreamAnim {
    int CREAM_1_ID = 0;
    int CREAM_2_ID = 1;
    int CREAM_3_ID = 2;
    int CREAM_4_ID = 3;
    int CREAM_5_ID = 4;
    int CREAM_6_ID = 5;
}
