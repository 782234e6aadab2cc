// Stand-in for the Bugfender remote-logging SDK (not served here): a device key and its value, as
// the app hands it to Bugfender.loggerManager.
package com.bugfender.sdk.a.a.h;

public final class f {
    public final String key;
    public final String value;

    public f(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
