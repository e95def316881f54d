package com.drarovel.all_in_one.common.help;

/**
 * Told when an expandable section has finished opening or closing.
 */
public interface ExpandListener {
    void onExpandComplete();

    void onCollapseComplete();
}
