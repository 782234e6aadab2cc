/*
 * Starts R5Stream playback over RTSP to localhost with a licence key set and watches the events
 * its listener collects. With "any-key", the check reports LICENSE_ERROR with the message "Invalid
 * License", then the stream returns to Idle and its audio controller stops. With a null key,
 * LICENSE_ERROR is already queued when play returns.
 */
package com.veldano.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldano.streaming.config.R5Configuration;
import com.veldano.streaming.event.R5ConnectionEvent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class R5StreamTest {

    /**
     * Events may be posted from another thread; the blocking queue lets the test wait for them up
     * to a timeout.
     */
    private final BlockingQueue<R5ConnectionEvent> events = new LinkedBlockingQueue<>();

    private R5Stream stream(String licenseKey) {
        R5Configuration config = new R5Configuration(R5StreamProtocol.RTSP, "localhost", 8554, "live", 1f);
        config.setLicenseKey(licenseKey);
        config.setParameters("username=username;password=password;token=token;");
        R5Stream stream = new R5Stream(new R5Connection(config));
        stream.setListener(events::add);
        return stream;
    }

    @Test
    public void playIsRefusedByTheLicenceCheckAndStopsItself() throws Exception {
        R5Stream stream = stream("any-key");

        stream.play("venue");
        shadowOf(Looper.getMainLooper()).idle();

        R5ConnectionEvent event = events.poll(5, TimeUnit.SECONDS);
        assertSame(R5ConnectionEvent.LICENSE_ERROR, event);
        assertEquals("Invalid License", event.message);
        // Polls the mode every 100 ms for up to 5 s, since the stream may reach Idle only after
        // the error event has arrived.
        for (int i = 0; i < 50 && stream.getStreamMode() != R5Stream.StreamMode.Idle; i++) {
            Thread.sleep(100);
        }
        assertSame(R5Stream.StreamMode.Idle, stream.getStreamMode());
        assertFalse(stream.audioController.isControllerRunning());
    }

    @Test
    public void playWithoutKeyIsRefusedAtOnce() {
        stream(null).play("venue");

        assertSame(R5ConnectionEvent.LICENSE_ERROR, events.poll());
    }
}
