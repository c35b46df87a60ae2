// Stand-in for the Getui push service, which can't be had here: a pass-through message and its
// payload bytes, delivered through PushManager.deliverMessage.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
