// Stand-in for the Google consent library (not served here). It keeps the user's consent status,
// the under-age tag and the test devices. There is no consent server here to tell where the user
// is, so the location counts as unknown: in the EEA or unknown.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<String> testDevices = new ArrayList<>();
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    private boolean taggedForUnderAgeOfConsent;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public synchronized void setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
        taggedForUnderAgeOfConsent = underAgeOfConsent;
    }

    public synchronized boolean isTaggedForUnderAgeOfConsent() {
        return taggedForUnderAgeOfConsent;
    }

    public synchronized void addTestDevice(String encryptedDeviceId) {
        testDevices.add(encryptedDeviceId);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public synchronized ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public synchronized void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }

    // Forgets the user's choice.
    public synchronized void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
    }

    // Answers on the main thread with the kept status.
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        mainThread.post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }
}
