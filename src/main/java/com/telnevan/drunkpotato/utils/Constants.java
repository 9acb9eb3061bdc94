/*
 * Holds one shared string constant, the SKU_UNLOCK_ALL product identifier.
 */
package com.telnevan.drunkpotato.utils;

public class Constants {
    public static String SKU_UNLOCK_ALL = "com.telnevan.drunkpotato.unlockall";
}
