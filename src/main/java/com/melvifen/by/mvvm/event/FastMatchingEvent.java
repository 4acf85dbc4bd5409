package com.melvifen.by.mvvm.event;

import java.util.List;

/**
 * State of the game-room fast matching: the status, the chosen game ids, the seconds waited and whether the more-games row is shown.
 */
public class FastMatchingEvent {
    private int matchStatus;
    private List<Long> gameIds;
    private int seconds;
    private boolean showMore;

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public List<Long> getGameIds() {
        return gameIds;
    }

    public void setGameIds(List<Long> gameIds) {
        this.gameIds = gameIds;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
