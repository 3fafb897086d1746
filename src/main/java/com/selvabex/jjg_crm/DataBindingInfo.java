/*
 * Declares an empty public class with no fields or methods, holding no state or behaviour.
 */
package com.selvabex.jjg_crm;

public class DataBindingInfo {
}
