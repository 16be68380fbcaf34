// Stand-in for AutoSize's CustomAdapt (library not served here): an activity that names the side
// and size (in dp) its layout is designed for.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
