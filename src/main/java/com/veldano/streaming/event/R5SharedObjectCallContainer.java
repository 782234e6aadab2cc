package com.veldano.streaming.event;

/**
 * A shared-object command: its name and the whole JSON command.
 */
public class R5SharedObjectCallContainer extends R5RemoteCallContainer {
    public String command;

    public R5SharedObjectCallContainer(String method, String command) {
        super(method, null);
        this.command = command;
    }
}
