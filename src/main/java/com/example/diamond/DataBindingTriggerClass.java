/*
 * Declares an empty public class with no declared members.
 */
package com.example.diamond;

public class DataBindingTriggerClass {
}
