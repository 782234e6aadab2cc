/*
 * Stand-in for the native half of R5Connection (see ShadowR5Stream): the data-only stream's
 * licence check refuses every key, through the SDK's own callback on the stand-in's thread.
 */
package com.veldano.nativestub;

import com.veldano.streaming.R5Connection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(R5Connection.class)
public class ShadowR5Connection {
    @RealObject
    private R5Connection connection;

    @Implementation
    protected void validateDataSdkLicense(String bundleId, String licenseKey) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                connection.onSdkLicenseVerificationConnection(0);
            }
        }, "R5 licence check").start();
    }
}
