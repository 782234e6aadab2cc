/*
 * Writes encoded samples straight into an Android MediaMuxer instead of sidecar files. Tracks are
 * registered through addVideoTrack and addAudioTrack, and once every used track is added the muxer
 * starts along with a writer thread. That thread drains a shared queue fed by queueVideoSample and
 * queueAudioSample. finish only clears the running flag; the thread then drains what remains,
 * writes end-of-stream markers, stops and releases the muxer, closes the descriptor and triggers a
 * media scan. When video is in use, audio samples are dropped until the first video sample
 * arrives.
 */
package com.veldano.streaming.source;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Mp4MuxerWriter extends MediaFileWriter implements  Runnable {

    private static final String TAG2 = "R5 Video Muxer/Writer";

    private MediaMuxer muxer;
    private int videoTrackIndex;
    private int audioTrackIndex;
    private AtomicBoolean running;
    /**
     * Starts true when video is unused, so audio is accepted at once.
     */
    private boolean videoSeen;

    private Thread writerThread;

    private ParcelFileDescriptor descriptor;

    /**
     * Created lazily by the first queued sample. The writer thread sets it to null once it has
     * drained after stop, which ends its loop.
     */
    private List<BufferEntry> pendingSamples;

    /**
     * Below API 29 the muxer writes to the resolved file path. From API 29 it writes through a
     * MediaStore row with a relative path. For example, "trips/day1" gives RELATIVE_PATH
     * "Movies/trips" and display name "day1", and outputPath becomes the content URI's path.
     */
    private void setupMuxer(boolean useAudio, boolean useVideo) {
        try {
            if(Build.VERSION.SDK_INT < 29) {
                this.muxer = new MediaMuxer(resolveOutputPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } else {
                // RE: ScopedStorage
                String path = Environment.DIRECTORY_MOVIES;
                if(customDirectory != null && !customDirectory.equals("")) {
                    path = customDirectory;
                }
                String filenameStem = baseName;
                int slashIndex = baseName.lastIndexOf('/');
                if (slashIndex > 0) {
                    path += "/" + baseName.substring(0, slashIndex);
                    filenameStem = baseName.substring(slashIndex + 1);
                }
                ContentValues cv = new ContentValues();
                cv.put(MediaStore.Video.Media.DISPLAY_NAME, filenameStem);
                cv.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                cv.put(MediaStore.Video.Media.RELATIVE_PATH, path);
                ContentResolver resolver = appContext.getContentResolver();
                Uri uri = null;

                uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
                descriptor = resolver.openFileDescriptor(uri, "w");
                outputPath = uri.getPath();
                this.muxer = new MediaMuxer(descriptor.getFileDescriptor(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            }

            // running stays false until startMuxer. On failure muxer stays null, so track calls
            // return early and finish does nothing.
            running = new AtomicBoolean(false);
        } catch (IOException e) {
            e.printStackTrace();
            running = new AtomicBoolean(false);
            closeDescriptor();
        }
        // -10 = NOT_USED
        // -1 = PENDING
        // >= 0 = ADDED
        this.videoTrackIndex = (useVideo) ? -1 : -10;
        this.audioTrackIndex = (!useAudio) ? -10 : -1;
        this.videoSeen = !useVideo;
    }

    public Mp4MuxerWriter(Context _appContext, String _baseName) {
        super(_appContext, _baseName);
        setupMuxer(true, true);
    }

    public Mp4MuxerWriter(Context _appContext, String _baseName, boolean useAudio, boolean useVideo) {
        super(_appContext, _baseName);
        setupMuxer(useAudio, useVideo);
    }

    public Mp4MuxerWriter(Context _appContext, String _baseName, String _customDirectory, boolean useAudio, boolean useVideo) {
        super(_appContext, _baseName, _customDirectory);
        setupMuxer(useAudio, useVideo);
    }

    /**
     * Only a pending video track is added. The orientation hint is set here because MediaMuxer
     * accepts it only before start. The muxer starts once audio is added or unused.
     */
    public void addVideoTrack(MediaFormat mediaFormat, int rotation) {
        if (running.get())
            return;
        if (muxer == null)
            return;
        if (videoTrackIndex > -10 && videoTrackIndex < 0) {
            videoTrackIndex = muxer.addTrack(mediaFormat);
            System.out.println("Set video track to: " + videoTrackIndex);
            muxer.setOrientationHint(rotation);
        }
        if (audioTrackIndex > -1 || audioTrackIndex == -10) {
            // We can call doStart
            startMuxer();
        }
    }

    /**
     * Audio counterpart of addVideoTrack; it starts the muxer once video is added or unused.
     */
    public void addAudioTrack(MediaFormat mediaFormat) {
        if (running.get())
            return;
        if (muxer == null)
            return;
        if (audioTrackIndex > -10 && audioTrackIndex < 0) {
            audioTrackIndex = muxer.addTrack(mediaFormat);
            System.out.println("Set audio track to: " + audioTrackIndex);
        }
        if (videoTrackIndex > -1 || videoTrackIndex == -10) {
            // We can call doStart
            startMuxer();
        }
    }

    private void closeDescriptor() {
        closeQuietly(descriptor);
        descriptor = null;
    }

    /**
     * MediaMuxer.start must follow every addTrack call, which is why only the track methods call
     * this.
     */
    private void startMuxer() {
        muxer.start();
        running.set(true);
        writerThread = new Thread(this);
        writerThread.start();
    }

    public void queueAudioSample (ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        if (!videoSeen)
            return;
        // Locking keeps two threads from each creating their own list on the first sample.
        synchronized (this) {
            if (pendingSamples == null) {
                pendingSamples = Collections.synchronizedList(new ArrayList<>());
            }
        }
        // The track index is captured at enqueue time; samples queued before the track is added
        // carry the pending value -1.
        pendingSamples.add(new BufferEntry(buffer, bufferInfo, audioTrackIndex));
    }

    public void queueVideoSample (ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        videoSeen = true;
        synchronized (this) {
            if (pendingSamples == null) {
                pendingSamples = Collections.synchronizedList(new ArrayList<>());
            }
        }
        pendingSamples.add(new BufferEntry(buffer, bufferInfo, videoTrackIndex));
    }

    @Override
    public void run() {
        // Keeps looping after stop until the queue has been emptied and set to null.
        while (running.get() || pendingSamples != null) {
            // Polling
            while (pendingSamples != null && pendingSamples.size() > 0) {
                BufferEntry be = pendingSamples.remove(0);
                try {
                    muxer.writeSampleData(be.index, be.buffer, be.bufferInfo);
                } catch (Exception ex) {
                    // While recording, the failed sample is put back at the head so order is kept,
                    // and it is retried on the next pass. After finish it is dropped, so the queue
                    // drains and the file is finalized.
                    if (running.get()) {
                        pendingSamples.add(0, be);
                        break;
                    }
                }
            }
            if (running.get()) {
                try {
                    // Polls every 10 ms while recording.
                    Thread.sleep(10);
                } catch (Exception ee) {
                }
            } else {
                if (pendingSamples == null || pendingSamples.size() < 1) {
                    pendingSamples = null;
                }
            }
        }
        // After terminating sequence, we need to send EOS events for audio/video streams;
        // Setting the flag triggers sample write but no data written ...
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // End-of-stream markers are written only for tracks that were actually added (index 0 or
        // more).
        bufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        ByteBuffer buffer = ByteBuffer.allocate(0);
        if(videoTrackIndex > -1)
            muxer.writeSampleData(videoTrackIndex, buffer, bufferInfo);
        if(audioTrackIndex > -1)
            muxer.writeSampleData(audioTrackIndex, buffer, bufferInfo);

        muxer.stop();
        muxer.release();
        muxer = null;
        closeDescriptor();
        Log.d(TAG2, "Ended file write");
        scanMediaFile();
        writerThread = null;
    }

    /**
     * Does not call the sidecar finish. If the muxer never started and a track is still pending,
     * it is released without stop. Otherwise clearing the flag lets the writer thread finalize the
     * file.
     */
    @Override
    public void finish() {
        if (muxer == null)
            return;
        if (!running.get()) {
            // A track still pending means the muxer was never started.
            if (videoTrackIndex == -1 || audioTrackIndex == -1) {
                muxer.release();
                muxer = null;
                closeDescriptor();
            }
            return;
        }
        running.set(false);
    }
}
