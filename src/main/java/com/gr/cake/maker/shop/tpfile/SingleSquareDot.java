package com.gr.cake.maker.shop.tpfile;

/**
 * Four int IDs, 0 to 3. SQRCREAM1_ID is 2 here but 6 in RedBrownWhiteCreamSquareTop.
 */
public interface SingleSquareDot {
    int SQRALMOND1_ID = 0;
    int SQRCHERRY1_ID = 1;
    int SQRCREAM1_ID = 2;
    int SQRKAAJU1_ID = 3;
}
