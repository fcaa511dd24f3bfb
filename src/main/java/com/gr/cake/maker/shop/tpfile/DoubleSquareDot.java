package com.gr.cake.maker.shop.tpfile;

/**
 * Four int IDs, 0 to 3. SQRCHERRY2_ID is 1 here but 4 in RedBrownWhiteCreamSquareTop.
 */
public interface DoubleSquareDot {
    int SQRALMOND2_ID = 0;
    int SQRCHERRY2_ID = 1;
    int SQRCREAM2_ID = 2;
    int SQRKAAJU2_ID = 3;
}
