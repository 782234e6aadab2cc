/*
 * Stand-in for the device's sound decoder, as a Robolectric shadow of SoundPool (registered in
 * src/test/resources/robolectric.properties): Robolectric's own shadow never reports a load as
 * complete, where a device does once the sample is decoded; this one reports each load of a
 * resource as done at once. It decodes and plays nothing.
 */
package com.melrelio.stubs.device;

import android.content.Context;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class ShadowLoadingSoundPool extends ShadowSoundPool {
    @Implementation
    @Override
    protected int load(Context context, int resId, int priority) {
        int soundId = super.load(context, resId, priority);
        notifyResourceLoaded(resId, true);
        return soundId;
    }
}
