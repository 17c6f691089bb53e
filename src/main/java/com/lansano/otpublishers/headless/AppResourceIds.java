/*
 * Holds three distinct int constants, named as theme ids, rising from themeIdA to themeIdC.
 */
package com.lansano.otpublishers.headless;

/**
 * Resource id constants.
 */
public abstract class AppResourceIds {

    public static final int themeIdA = 2131100055;

    public static final int themeIdB = 2131100080;

    public static final int themeIdC = 2131100081;

}
