// Stand-in for the AndroidAutoSize library (not served): own small implementation of the members this app calls.
package me.jessyan.autosize.internal;

/** Implemented by a screen that gives its design size: the screen's width (or height) is made sizeInDp dp wide. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
