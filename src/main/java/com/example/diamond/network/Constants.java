/*
 * Holds a single static string constant named token.
 */
package com.example.diamond.network;

public class Constants
{
    public static final String token="YOUR_API_TOKEN";
}
