// Stand-in for the text-tag library (com.view.text.config.Type), which no registry serves: where a tag's
// picture comes from. Written from this app's callers.
package com.view.text.config;

public enum Type {
    /** A drawable resource: TagConfig.setImageResource. */
    IMAGE,
    /** A picture loaded from TagConfig.setImageUrl. */
    URL
}
