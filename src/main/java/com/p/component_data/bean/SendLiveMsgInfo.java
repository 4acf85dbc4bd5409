/*
 * Read-only result of sending a live message: a diamond amount as a double, the level as an int,
 * and three float experience values.
 */
package com.p.component_data.bean;

public class SendLiveMsgInfo {
    private double diamond;
    private float experience;
    /**
     * lastExperience and nextExperience are stored as given; nothing here computes progress
     * between them.
     */
    private float lastExperience;
    private int level;
    private float nextExperience;

    public double getDiamond() {
        return diamond;
    }

    public float getExperience() {
        return experience;
    }

    public float getLastExperience() {
        return lastExperience;
    }

    public int getLevel() {
        return level;
    }

    public float getNextExperience() {
        return nextExperience;
    }
}
