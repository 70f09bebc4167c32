/*
 * Carries one string, which only the constructor sets because the class has no setter.
 */
package model.Bean;

/**
 * EventBus event posted with the action of a notification-player broadcast.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
