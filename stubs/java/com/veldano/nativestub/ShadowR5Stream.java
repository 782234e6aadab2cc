/*
 * Stand-in for the native half of R5Stream: the device-side streaming library that
 * System.loadLibrary loads can't be had here. Under Robolectric (com.veldano.streaming is an
 * instrumented package, see robolectric.properties) these shadows take the place of its native
 * methods; the ones not written here do nothing and return 0 or null.
 * A licence is always required and every key is refused: the answer comes through the SDK's own
 * callbacks on the stand-in's thread, as the library's would. No stream ever connects, so no
 * media, frames or samples come.
 */
package com.veldano.nativestub;

import com.veldano.streaming.R5Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(R5Stream.class)
public class ShadowR5Stream {
    @RealObject
    private R5Stream stream;
    private volatile boolean validationCancelled;
    private int scaleMode;

    @Implementation
    protected int requiresSdkLicense() {
        return 1;
    }

    /**
     * Refuses the key; recordType -1 is a subscriber's check, others a publisher's.
     */
    @Implementation
    protected int validateSdkLicense(String bundleId, String licenseKey, final String streamName, final int recordType) {
        validationCancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (validationCancelled) {
                    return;
                }
                if (recordType == -1) {
                    stream.onSdkLicenseVerificationSubscriber(0, streamName);
                } else {
                    stream.onSdkLicenseVerificationPublisher(0, streamName, recordType);
                }
            }
        }, "R5 licence check").start();
        return 0;
    }

    @Implementation
    protected int cancelSdkLicenseValidation() {
        validationCancelled = true;
        return 0;
    }

    @Implementation
    protected void setNativeScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    @Implementation
    protected int getNativeScaleMode() {
        return scaleMode;
    }
}
