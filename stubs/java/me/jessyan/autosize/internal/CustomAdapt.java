// Small replacement, written for this app from its callers, for a library that no registry here
// serves (AndroidAutoSize); own code, not recalled from the library.
package me.jessyan.autosize.internal;

/**
 * Implemented by a screen that asks for its own design size: scaled on the screen width or height
 * (isBaseOnWidth) so that getSizeInDp() dp fill that side. Nothing here applies the scaling.
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
