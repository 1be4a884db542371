/*
 * Carries a single integer command code, supplied when the request is created.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class AppVersionRequest {

    public int command;

    public AppVersionRequest(int command) {
        this.command = command;
    }

    public final int getCommand() {
        return command;
    }
}
