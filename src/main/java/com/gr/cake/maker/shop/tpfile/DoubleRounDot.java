package com.gr.cake.maker.shop.tpfile;

/**
 * Four int IDs, 0 to 3. ROUNDKAAJU12_ID is 3 here but 10 in RedBrownWhiteCreamTop.
 */
public interface DoubleRounDot {
    int ROUNDALMOND2_ID = 0;
    int ROUNDCHERRY2_ID = 1;
    int ROUNDCREAM2_ID = 2;
    int ROUNDKAAJU12_ID = 3;
}
