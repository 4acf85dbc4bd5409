// Stand-in for the text-tag library (com.view.text.config.Align): how a tag stands on its line of text.
// Written from this app's callers.
package com.view.text.config;

public enum Align {
    /** Its bottom on the text's baseline. */
    BASELINE,
    /** Its middle at the middle of the text. */
    CENTER
}
