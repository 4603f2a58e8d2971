/*
 * Holds one int constant, _all, whose value is zero.
 */
package com.bm234.photofix;

public class BR {
    public static final int _all = 0;
}
