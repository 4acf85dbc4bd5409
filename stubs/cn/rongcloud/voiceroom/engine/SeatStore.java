// Stand-in for RongCloud voice-room kit's SeatStore (cn.rongcloud.voiceroom.engine): the seats of the room the
// engine is in, as the engine last learned them.
package cn.rongcloud.voiceroom.engine;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;

public class SeatStore {
    private static final SeatStore INSTANCE = new SeatStore();

    private final List<RCVoiceSeatInfo> seats = new ArrayList<>();

    public static SeatStore getInstance() {
        return INSTANCE;
    }

    /** count empty seats. */
    public synchronized void initSeats(int count) {
        seats.clear();
        for (int i = 0; i < count; i++) {
            seats.add(new RCVoiceSeatInfo());
        }
    }

    public synchronized int getSeatCount() {
        return seats.size();
    }

    /** Copies of the seats, in order. */
    public synchronized List<RCVoiceSeatInfo> getSeatInfoList() {
        List<RCVoiceSeatInfo> copy = new ArrayList<>();
        for (RCVoiceSeatInfo seat : seats) {
            copy.add(seat.clone());
        }
        return copy;
    }

    /** Sets seat index; the seats grow to hold it. */
    public synchronized void updateSeatInfo(int index, RCVoiceSeatInfo seat) {
        if (index < 0 || seat == null) {
            return;
        }
        while (seats.size() <= index) {
            seats.add(new RCVoiceSeatInfo());
        }
        seats.set(index, seat.clone());
    }
}
