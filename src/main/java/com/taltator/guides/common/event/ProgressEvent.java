/*
 * Carries a tagged progress value and message. The constructor takes the message before the
 * progress, and neither value is range-checked.
 */
package com.taltator.guides.common.event;

public class ProgressEvent extends BaseEvent {

    int progress;
    String message;

    public ProgressEvent(String tag, String message, int progress) {
        super(tag);
        this.progress = progress;
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public String getMessage() {
        return message;
    }
}
