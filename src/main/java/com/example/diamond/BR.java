/*
 * Declares two public static int constants, _all set to 0 and games set to 1.
 */
package com.example.diamond;

public class BR {
    public static final int _all = 0;

    public static final int games = 1;
}
