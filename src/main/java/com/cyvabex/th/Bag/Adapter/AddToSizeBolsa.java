/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyvabex.th.Bag.Adapter;

public class AddToSizeBolsa {
}
