/*
 * Holds a global flag that Game's back-key handling checks.
 */
package com.gr.cake.maker.shop.game;

public class MyConstant {
    public static Boolean isClose=false;
}
