package com.melvifen.by.mvvm.event;

/**
 * State of the voice-call matching: matchStatus (for example 2 matching, 3 stopped) and the seconds matched so far.
 */
public class CallMatchingEvent {
    private int matchStatus;
    private int matchTime;

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }
}
