// Stand-in for the SmartRefreshLayout library (not served): own small implementation of the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer shows while pulled: FixedBehind stays put behind the content; the others move with it. */
public enum SpinnerStyle {
    Translate, FixedBehind, Scale
}
