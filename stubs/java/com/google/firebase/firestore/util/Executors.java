// Stand-in for the Firestore client (not served here): the executor that runs a listener on the
// thread that delivers the event.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }
}
