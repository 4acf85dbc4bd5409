// Stand-in for RongCloud voice-room kit's RCVoiceRoomInfo (cn.rongcloud.voiceroom.model): a voice room's seats and locks.
package cn.rongcloud.voiceroom.model;

/**
 * With no setter, seatCount stays zero here unless cloned; the kit's class can set it, and a room
 * name too.
 */
public class RCVoiceRoomInfo implements Cloneable {
    private int seatCount;
    private boolean lockAll;
    private boolean muteAll;

    public int getSeatCount() {
        return seatCount;
    }

    public void setLockAll(boolean lockAll) {
        this.lockAll = lockAll;
    }

    public void setMuteAll(boolean muteAll) {
        this.muteAll = muteAll;
    }

    @Override
    public RCVoiceRoomInfo clone() {
        try {
            return (RCVoiceRoomInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
