/*
 * Five public static String fields that any class can use by the class name; none of them is
 * final.
 */
package com.dalbeto.kissingtest.games.kisstest;

public class Storeprefrences {
    public static String PREFS_NAAME="gg";
    public static String MY_NAME="Sam";
    public static String HER_NAME="hh";
    public static String MY_DP="hghkjku";
    public static String HER_DP="hh21ee";

}
