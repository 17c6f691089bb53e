/*
 * Holds a single compile-time int constant, styleIdA, which javac inlines into any class that
 * reads it.
 */
package com.lansano.otpublishers.headless;

/**
 * Resource id constants.
 */
public abstract class StyleResourceIds {

    public static final int styleIdA = 2131886490;
}
