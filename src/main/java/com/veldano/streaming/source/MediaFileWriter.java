/*
 * Records raw H.264 and AAC bytes into two sidecar files in the app's files directory. On finish,
 * it closes them and, on a background thread, muxes them with mp4parser into one MP4 under the
 * custom directory or the public Movies directory. After a successful write it deletes the
 * sidecars and asks the media scanner to index the result. Both sidecars share one numbered stem.
 * Video writes flagged as key frames trigger a free-space check that can end the recording early.
 * finish runs once, and later writes are ignored.
 */
package com.veldano.streaming.source;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.h264.H264TrackImpl;
import com.googlecode.mp4parser.util.Matrix;
import com.veldano.streaming.media.IDataSink;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaFileWriter {

    public Context appContext;
    public String baseName;
    public String outputPath;
    public String customDirectory;
    private File filesDir;
    private static final String TAG = "R5 Video Writer";
    private static final String H264_EXTENSION = ".h264";
    private static final String AAC_EXTENSION = ".aac";
    private static final String MP4_EXTENSION = ".mp4";

    private FileOutputStream videoOutput;
    private FileOutputStream audioOutput;

    private int fileIndex = 0;

    /**
     * Counts bytes of both streams; finish muxes only when it is at least 1.
     */
    public long totalBytes = 0;
    /**
     * Reset to 0 by every free-space check, so it holds the bytes written since the last check.
     */
    public int bytesSinceCheck = 0;
    private float peakBytesSinceCheck = 0;

    /**
     * Set only by finish; blocks further writes, further free-space checks and a second mux.
     */
    private boolean finished = false;

    private boolean mediaScanEnabled = true;

    private static final Matrix ROTATE_180_MATRIX = new Matrix(-1.0,
            0.0,
            0.0,
            -1.0,
            0.0,
            0.0,
            1.0,
            0.0,
            0.0);

    private static final Matrix ROTATE_90_MATRIX = new Matrix(0.0,
            1.0,
            -1.0,
            0.0,
            0.0,
            0.0,
            1.0,
            0.0,
            0.0);

    private static final Matrix IDENTITY_MATRIX = new Matrix(1.0,
            0.0,
            0.0,
            1.0,
            0.0,
            0.0,
            1.0,
            0.0,
            0.0);

    private static final Matrix ROTATE_270_MATRIX = new Matrix(0.0,
            -1.0,
            1.0,
            0.0,
            0.0,
            0.0,
            1.0,
            0.0,
            0.0);

    /**
     * Read by the muxing thread when it builds the video track, so setRotation must run before
     * finish to take effect.
     */
    private Matrix orientationMatrix = ROTATE_180_MATRIX;
    /**
     * Becomes the track timescale as frameRate * 100 with a sample duration of 100. For example,
     * 15 gives a timescale of 1500, so each frame lasts 100/1500 s, which is 1/15 s.
     */
    public int frameRate = 15;

    /**
     * Leading slashes are dropped and everything from the first dot is cut, but only when a dot
     * exists past index 0. For example, "/clips/a.mp4" becomes "clips/a", while "/clips/a" is kept
     * as is.
     */
    public MediaFileWriter(Context _appContext, String _baseName) {
        this.appContext = _appContext;
        int dotIndex = _baseName.indexOf(".");
        int nameStart = 0;
        while (_baseName.charAt(nameStart) == '/') {
            nameStart++;
        }
        this.baseName = (dotIndex > 0) ? _baseName.substring(nameStart, dotIndex) : _baseName;
        this.filesDir = this.appContext.getFilesDir();
    }

    /**
     * Same name handling as the two-argument constructor. The extra directory replaces the Movies
     * directory in resolveOutputPath.
     */
    public MediaFileWriter(Context _appContext, String _baseName, String _customDirectory) {
        this.appContext = _appContext;
        int dotIndex = _baseName.indexOf(".");
        int nameStart = 0;
        while (_baseName.charAt(nameStart) == '/') {
            nameStart++;
        }
        this.baseName = (dotIndex > 0) ? _baseName.substring(nameStart, dotIndex) :_baseName;
        this.filesDir = this.appContext.getFilesDir();
        this.customDirectory = _customDirectory;
    }

    /**
     * Static accessor that the anonymous muxing thread uses to read the current orientation.
     */
    public static Matrix getOrientationMatrix(MediaFileWriter self) {
        return self.orientationMatrix;
    }

    /**
     * writeAudio drops data while this is true; opening a new video file clears it.
     */
    public boolean audioSuspended = false;

    /**
     * Free space must be at least totalBytes plus the largest amount written between two checks.
     * For example, 50 MB written with a 2 MB peak needs 52 MB free. Falling short finishes the
     * recording. The filesystem holding the sidecar files is measured.
     */
    private boolean hasFreeSpace() {
        if (finished)
            return false;

        // The peak is raised before the counter is cleared, so one large burst enlarges the
        // reserve for every later check.
        if (bytesSinceCheck > peakBytesSinceCheck) {
            peakBytesSinceCheck = bytesSinceCheck;
        }
        bytesSinceCheck = 0;

        StatFs f = new StatFs(filesDir.getAbsolutePath());
        // Casting to long before multiplying keeps the product from overflowing int on large
        // volumes.
        long available = (long) f.getAvailableBlocks() * f.getBlockSize();

        if (available < (totalBytes + peakBytesSinceCheck)) {
            // Running out of space ends the recording and starts muxing whatever was already
            // written.
            finish();

            return false;
        }

        return true;
    }

    /**
     * Concatenates the group's packets in order into one array. For example, packets of 10 and 20
     * bytes give a 30-byte array. The key-frame flag decides whether free space is checked, so
     * checks happen only on key frames.
     */
    public void writeVideoPackets(IDataSink.PacketDataGroup packetDataGroup) {
        int byteCount = 0;
        for (IDataSink.PacketData packetData : packetDataGroup.packets) {
            byteCount += packetData.outData.length;
        }

        byte[] outBytes = new byte[byteCount];
        int readHead = 0;
        for (IDataSink.PacketData packetData : packetDataGroup.packets) {
            System.arraycopy(packetData.outData, 0, outBytes, readHead, packetData.outData.length);
            readHead += packetData.outData.length;
        }

        writeVideo(outBytes, packetDataGroup.isKeyFrame());
    }

    /**
     * Same concatenation as for video, but audio never triggers a free-space check.
     */
    public void writeAudioPackets(IDataSink.PacketDataGroup packetDataGroup) {
        int byteCount = 0;
        for (IDataSink.PacketData packetData : packetDataGroup.packets)
            byteCount += packetData.outData.length;

        byte[] outBytes = new byte[byteCount];
        int readHead = 0;
        for (IDataSink.PacketData packetData : packetDataGroup.packets) {
            System.arraycopy(packetData.outData, 0, outBytes, readHead, packetData.outData.length);
            readHead += packetData.outData.length;
        }

        writeAudio(outBytes);
    }

    public void writeVideo(byte[] videoData, boolean allowRollover) {
        if (finished)
            return;

        if (allowRollover) {
            boolean roomForVideo = hasFreeSpace();

            if (!roomForVideo)
                return;
        }

        // The video file is opened lazily on the first write after construction.
        if (videoOutput == null) {
            // Picks the first index for which neither sidecar file exists, unless the audio file
            // is already open; both sidecar files use the same index.
            while (audioOutput == null && (fileExists(H264_EXTENSION) || fileExists(AAC_EXTENSION))) {
                fileIndex++;
            }
            audioSuspended = false;
            try {
                videoOutput = new FileOutputStream(new File(getFilePath(H264_EXTENSION)));
                Log.d(TAG, "Created video file to: " + getFilePath(H264_EXTENSION));
            } catch (IOException e) {
                Log.e(TAG, "There was a problem creating a video file output");
                e.printStackTrace();
                // On failure videoOutput stays null, so the next write tries to open the file
                // again.
                return;
            }
        }

        try {
            videoOutput.write(videoData);
            // Counters grow only after a successful write; a failed write is logged and the data
            // is lost.
            totalBytes += videoData.length;
            bytesSinceCheck += videoData.length;
        } catch (IOException e) {
            Log.e(TAG, "There was a problem writing video data");
            e.printStackTrace();
        }
    }

    public void writeAudio(byte[] audioData) {
        if (finished || audioSuspended)
            return;

        if (audioOutput == null) {
            // Mirrors the video case: if the video file is already open, its index is reused so
            // both sidecars pair up.
            while (videoOutput == null && (fileExists(H264_EXTENSION) || fileExists(AAC_EXTENSION))) {
                fileIndex++;
            }
            try {
                audioOutput = new FileOutputStream(new File(getFilePath(AAC_EXTENSION)));
                Log.d(TAG, "Created audio file to: " + getFilePath(AAC_EXTENSION));
            } catch (IOException e) {
                Log.e(TAG, "There was a problem creating an audio file output");
                e.printStackTrace();
                return;
            }
        }

        try {
            audioOutput.write(audioData);
            totalBytes += audioData.length;
            bytesSinceCheck += audioData.length;
        } catch (IOException e) {
            Log.e(TAG, "There was a problem writing audio data");
            e.printStackTrace();
        }
    }

    /**
     * Computed once and cached in outputPath. Any directory part of baseName is created under the
     * base directory, and the mkdirs result is only logged. If "day1.mp4" exists, the loop tries
     * "day1(1).mp4", "day1(2).mp4" and so on, until a free name is found.
     */
    public String resolveOutputPath() {
        if (outputPath == null || outputPath.isEmpty()) {
            StringBuilder final_path = new StringBuilder();

            if(customDirectory != null && !customDirectory.isEmpty()) {
                final_path.append(customDirectory);
            }
            else {
                final_path.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());
            }

            int slashIndex = baseName.lastIndexOf('/');
            String path = final_path.toString();
            // Only a slash past index 0 adds a subdirectory. For example, "trips/day1" under
            // Movies yields ".../Movies/trips/day1.mp4".
            if (slashIndex > 0) {
                path += "/" + baseName.substring(0, slashIndex);
            }
            File parentDir = new File(path);
            try {
                boolean mkdirs = parentDir.mkdirs();
                System.out.println("Attempting mkdirs for path: " + path + " with result: " + mkdirs + " but does it exist? " + parentDir.exists() + " and writable? " + parentDir.canWrite());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            final_path.append('/');

            final_path.append(baseName);

            File firstAttempt = new File(final_path.toString() + MP4_EXTENSION);

            if (firstAttempt.exists()){
                int copyNumber = 1;
                while (true) {
                    firstAttempt = new File(final_path.toString() + "(" + copyNumber + ")" + MP4_EXTENSION);
                    if (!firstAttempt.exists())
                        break;
                    ++copyNumber;
                }
                final_path.append('(').append(copyNumber).append(')');
            }
            final_path.append(MP4_EXTENSION);
            outputPath = final_path.toString();
        }

        Log.d(TAG, "Setting video output path to: " + outputPath);
        return outputPath;
    }

    /**
     * Sidecars keep only the last path segment plus the index. For example, "trips/day1" with
     * index 2 gives "<filesDir>/day1(2).h264".
     */
    public String getFilePath(String extension) {
        return filesDir.getAbsolutePath() + "/" + getFileNameStem() + extension;
    }

    public String getFileNameStem() {
        int slashIndex = baseName.lastIndexOf('/');
        return baseName.substring(slashIndex + 1) + "(" + fileIndex + ")";
    }

    public boolean fileExists(String extension) {
        File file = new File(getFilePath(extension));

        return file.exists();
    }

    public void enableMediaScan(boolean enabled) {
        mediaScanEnabled = enabled;
    }

    /**
     * Scans the cached outputPath as video/mp4; it does nothing when scanning has been disabled.
     */
    public void scanMediaFile() {
        if (!mediaScanEnabled) {
            return;
        }
        MediaScannerConnection.scanFile(appContext, new String[]{outputPath}, new String[]{"video/mp4"}, null);
    }

    public void finish() {
        if (finished) {
            return;
        }
        finished = true;

        // Taken before the streams are nulled below; the worker thread captures these locals.
        boolean hasVideo = videoOutput != null, hasAudio = audioOutput != null;

        // Building this message also resolves and caches the MP4 path, creating its directories on
        // the calling thread, even when nothing is later written.
        Log.d(TAG, "Writing final file to "+resolveOutputPath()+"; with video? " + hasVideo + ", with audio?" + hasAudio + ", with size? "+totalBytes);

        if (!hasVideo && !hasAudio)
            return;

        try {
            if (hasVideo) {
                videoOutput.close();
                videoOutput = null;
            }

            if (hasAudio) {
                audioOutput.close();
                audioOutput = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // totalBytes covers both streams, so a single byte in either one is enough to mux.
        if (totalBytes < 1)
            return;

        // Paths are captured now, while fileIndex still matches the files just closed.
        String videoFilePath = hasVideo ? getFilePath(H264_EXTENSION) : "";
        String audioFilePath = hasAudio ? getFilePath(AAC_EXTENSION) : "";

        Log.d(TAG, "Writing from: " + videoFilePath + ", " + audioFilePath);

        // Mux the raw streams into the final MP4 off the calling thread
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Movie outMovie = new Movie();
                FileDataSourceImpl videoSource = null;
                FileDataSourceImpl audioSource = null;
                try {
                    if (hasVideo) {
                        videoSource = new FileDataSourceImpl(videoFilePath);
                        H264TrackImpl videoTrack = new H264TrackImpl(videoSource,
                                "eng", (frameRate * 100), 100);
                        videoTrack.getTrackMetaData().setMatrix(MediaFileWriter.getOrientationMatrix(MediaFileWriter.this));
                        outMovie.addTrack(videoTrack);
                    }

                    if (hasAudio) {
                        audioSource = new FileDataSourceImpl(audioFilePath);
                        AACTrackImpl audioTrack = new AACTrackImpl(audioSource);
                        outMovie.addTrack(audioTrack);
                    }

                    Container out = new DefaultMp4Builder().build(outMovie);
                    String outputPath = resolveOutputPath();
                    // On a write failure, the partial MP4 is deleted and the exception goes to the
                    // outer catch, which leaves the sidecars in place.
                    FileOutputStream fos = new FileOutputStream(new File(outputPath));
                    try {
                        out.writeContainer(fos.getChannel());
                    } catch (IOException e) {
                        closeQuietly(fos);
                        new File(outputPath).delete();
                        throw e;
                    }
                    fos.close();

                    Log.d(TAG, "File written");

                    // Sidecars are deleted only after the MP4 has been written and closed.
                    if (hasVideo) {
                        new File(videoFilePath).delete();
                    }
                    if (hasAudio) {
                        new File(audioFilePath).delete();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "There was a problem writing the file");
                    e.printStackTrace();
                } finally {
                    // Data sources are closed whether or not muxing succeeded.
                    closeQuietly(videoSource);
                    closeQuietly(audioSource);
                }
                // Runs even after a failed write, since it sits outside the try.
                scanMediaFile();
            }
        });
        worker.start();
    }

    /**
     * Ignores null and only prints close errors, so cleanup never throws.
     */
    protected static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setRotation(int degrees) {
        // 90 and 270 map to their rotation matrices, 180 to the identity matrix,
        // and everything else (including 0 and non-multiples of 90) to the 180-degree matrix.
        if (degrees % 90 != 0) {
            this.orientationMatrix = ROTATE_180_MATRIX;
            return;
        }
        // Normalizes into 0..360. For example, -90 becomes 270 and 450 becomes 90. 360 is not
        // reduced, so it falls to the default 180-degree matrix, the same as 0.
        while (degrees < 0) {
            degrees += 360;
        }
        while (degrees > 360) {
            degrees -= 360;
        }

        switch(degrees) {
            case 90:
                this.orientationMatrix = ROTATE_90_MATRIX;
                break;
            case 180:
                this.orientationMatrix = IDENTITY_MATRIX;
                break;
            case 270:
                this.orientationMatrix = ROTATE_270_MATRIX;
                break;
            default:
                this.orientationMatrix = ROTATE_180_MATRIX;
        }
    }
}
