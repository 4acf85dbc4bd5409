package com.melvifen.by.mvvm.anim;

import java.util.LinkedList;

/**
 * A first-in first-out queue of banner animations of one type, with a flag telling whether one
 * of them is playing.
 */
public class FloatContainBean {

    private final int type;
    private final LinkedList<FloatingScreenAnimType> list = new LinkedList<>();
    private boolean running;

    public FloatContainBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void add(FloatingScreenAnimType animType) {
        list.add(animType);
    }

    /**
     * Takes the oldest entry out; null when the queue is empty.
     */
    public FloatingScreenAnimType remove() {
        return list.poll();
    }

    public int listLength() {
        return list.size();
    }

    public void clearList() {
        list.clear();
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
