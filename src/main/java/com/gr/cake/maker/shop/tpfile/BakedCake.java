/*
 * Six int IDs, 0 to 5: the RND names take 0 to 2 and the SQRE names 3 to 5.
 */
package com.gr.cake.maker.shop.tpfile;

public interface BakedCake {
    int RND1_ID = 0;
    int RND2_ID = 1;
    int RND3_ID = 2;
    int SQRE1_ID = 3;
    int SQRE2_ID = 4;
    int SQRE3_ID = 5;
}
