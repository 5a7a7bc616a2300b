/*
 * Immutable wrapper for one MQTT payload string passed through EventBus.
 */
package com.example.tmapp.mqtt;

/**
 * EventBus 消息：MQTT 收到的内容
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
