// Stand-in for RongCloud voice-room kit's RCVoiceSeatInfo (cn.rongcloud.voiceroom.model): one seat and who sits in it.
package cn.rongcloud.voiceroom.model;

/**
 * Lacks the kit's third seat status, RCSeatStatusLocking, for a locked seat.
 */
public class RCVoiceSeatInfo implements Cloneable {
    public enum RCSeatStatus {
        RCSeatStatusEmpty,
        RCSeatStatusUsing
    }

    private RCSeatStatus status = RCSeatStatus.RCSeatStatusEmpty;
    private String userId;

    public void setStatus(RCSeatStatus status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public RCVoiceSeatInfo clone() {
        try {
            return (RCVoiceSeatInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
