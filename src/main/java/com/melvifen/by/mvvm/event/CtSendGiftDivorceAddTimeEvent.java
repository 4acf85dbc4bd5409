package com.melvifen.by.mvvm.event;

/**
 * Push payload (parsed by Gson) of a gift that adds time to a divorce-box call; random tells repeated pushes apart.
 */
public class CtSendGiftDivorceAddTimeEvent {
    private String random;
    private DivorceGiveGiftDtoBean divorceGiveGiftDto;

    public String getRandom() {
        return random;
    }

    public DivorceGiveGiftDtoBean getDivorceGiveGiftDto() {
        return divorceGiveGiftDto;
    }

    public static class DivorceGiveGiftDtoBean {
        /**
         * Seconds the gift adds.
         */
        private int ttl;
        /**
         * Id of the user who sent the gift.
         */
        private String userId;

        public int getTtl() {
            return ttl;
        }

        public String getUserId() {
            return userId;
        }
    }
}
