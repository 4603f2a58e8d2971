/*
 * Declares an empty public class with no fields or methods.
 */
package com.bm234.photofix;

public class DataBindingTriggerClass {
}
