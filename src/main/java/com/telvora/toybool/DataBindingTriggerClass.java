/*
 * Declares an empty public class with no members of its own.
 */
package com.telvora.toybool;

public class DataBindingTriggerClass {
}
