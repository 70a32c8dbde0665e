/*
 * Declares an empty public class, with no fields or methods at all.
 */
package net.zenvevik.oveit;

public class DataBindingInfo {}
