package com.gr.cake.maker.shop.tpfile;

/**
 * Four int IDs, 0 to 3. ROUNDCHERRY1_ID is 1 here but 3 in RedBrownWhiteCreamTop.
 */
public interface SingleRoundDot {
    int ROUNDALMOND1_ID = 0;
    int ROUNDCHERRY1_ID = 1;
    int ROUNDCREAM1_ID = 2;
    int ROUNDKAAJU1_ID = 3;
}
