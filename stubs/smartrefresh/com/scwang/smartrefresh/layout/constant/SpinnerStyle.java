// Stands for SmartRefreshLayout 1.0.x SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's enum also has Scale and FixedBehind.
 */
public enum SpinnerStyle {
    /** the header moves down with the spinner */
    Translate,
    /** the header stays put over the content and draws the spinner itself */
    FixedFront
}
