// Stands for the banner library's Indicator: where the page dots sit.
package com.dg.banner.callback;

public interface Indicator {
    enum Gravity {
        LEFT, CENTER, RIGHT
    }
}
