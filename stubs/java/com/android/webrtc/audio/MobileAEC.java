/*
 * Stand-in for the mobile echo canceller of the WebRTC audio library, a native library that
 * can't be had here. It is a normalised-LMS adaptive filter in plain Java: it learns the echo
 * of the played-back (far-end) signal in the recorded (near-end) signal and subtracts it.
 */
package com.android.webrtc.audio;

public class MobileAEC {

    /**
     * How fast the filter adapts (its NLMS step size).
     */
    public enum AggressiveMode {
        MOST_AGGRESSIVE(0.5f);

        final float step;

        AggressiveMode(float step) {
            this.step = step;
        }
    }

    private static final int TAPS = 64;
    private final int sampleRate;
    private AggressiveMode mode = AggressiveMode.MOST_AGGRESSIVE;
    private float[] weights;
    private short[] farend;
    private int farendPos;

    /**
     * @param sampleRate in Hz; null means 8000
     */
    public MobileAEC(Integer sampleRate) {
        this.sampleRate = sampleRate == null ? 8000 : sampleRate;
    }

    public MobileAEC setAecmMode(AggressiveMode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Clears the filter and keeps one second of far-end history.
     */
    public MobileAEC prepare() {
        weights = new float[TAPS];
        farend = new short[sampleRate];
        farendPos = 0;
        return this;
    }

    /**
     * Adds samples that were just played.
     */
    public void farendBuffer(short[] samples, int count) {
        for (int i = 0; i < count; i++) {
            farend[farendPos] = samples[i];
            farendPos = (farendPos + 1) % farend.length;
        }
    }

    /**
     * Writes to out the near-end samples less the echo of the far-end samples played delayMs
     * earlier; the near-end clean signal is used when given, else the noisy one.
     */
    public void echoCancellation(short[] nearendNoisy, short[] nearendClean, short[] out, short count, short delayMs) {
        short[] near = nearendClean != null ? nearendClean : nearendNoisy;
        int length = farend.length;
        int newest = farendPos - count - delayMs * sampleRate / 1000;
        for (int n = 0; n < count; n++) {
            float echo = 0;
            float energy = 1;
            for (int k = 0; k < TAPS; k++) {
                float x = farend[((newest + n - k) % length + length) % length];
                echo += weights[k] * x;
                energy += x * x;
            }
            float error = near[n] - echo;
            for (int k = 0; k < TAPS; k++) {
                weights[k] += mode.step * error * farend[((newest + n - k) % length + length) % length] / energy;
            }
            out[n] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(error)));
        }
    }

    public void close() {
        weights = null;
        farend = null;
    }
}
