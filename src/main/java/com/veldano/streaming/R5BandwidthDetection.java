/*
 * Measures download and upload throughput against a server's bandwidth detection endpoint on port
 * 5080 by keeping a fixed number of HTTP transfers running in parallel for a set time. Each check
 * seeds task and result lists, then a scheduled tick every 50 ms refills freed transfer slots
 * until the duration passes, waits for stragglers, and reports summed bits over elapsed seconds to
 * the current listener. Per-transfer callbacks record each outcome in its result and null the
 * task's slot, which is how the tick counts pending work. checkSpeeds chains the two checks by
 * swapping the current listener: download first, then upload, then the saved original listener
 * receives both figures.
 */
package com.veldano.streaming;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class R5BandwidthDetection {

    /**
     * Builds random upload payloads from a 62-symbol alphabet: ten digits, 26 lowercase and 26
     * uppercase letters.
     */
    public class RandomStringGenerator {
        private final Random random = new Random();
        private final char[] alphabet;

        /**
         * Private, so instances come only from code in this file; UploadTask makes a fresh one for
         * each upload.
         */
        private RandomStringGenerator() {

            StringBuilder sb = new StringBuilder();

            for(char c = '0'; c <= '9'; c++) {
                sb.append(c);
            }

            for(char c = 'a'; c <= 'z'; c++){
                sb.append(c);
            }

            for(char c = 'A'; c <= 'Z'; c++){
                sb.append(c);
            }

            // Digits first, then lowercase, then uppercase, giving an array of length 62.
            this.alphabet = sb.toString().toCharArray();

        }

        /**
         * Each symbol is drawn independently with nextInt(62), so every alphabet entry is equally
         * likely; a length of 0 returns an empty string and a negative length fails at array
         * creation.
         */
        public String generate(int length) {
            char[] symbols = new char[length];
            for (int idx = 0; idx < symbols.length; ++idx)
                symbols[idx] = alphabet[random.nextInt(alphabet.length)];
            return new String(symbols);
        }
    }

    private static final String TAG = "R5BandwidthDetection";

    /**
     * The single-value onSuccess carries bits of one transfer for per-transfer callbacks and Kbps
     * for a finished check; the two-value form is called only when checkSpeeds finishes, with
     * download and upload Kbps.
     */
    public interface CallbackListener {

        void onSuccess(int bandwidth);

        void onSuccess(int downloadBandwidth, int uploadBandwidth);

        void onFailure(Error error);

    }

    /**
     * Applied as both the connect and the read timeout of every transfer, in milliseconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000; // 5 second timeout
    /**
     * Number of downloads the tick keeps in flight; also the size of the download scheduler pool.
     */
    private static final int DOWNLOAD_THREADS = 4;
    private static final int UPLOAD_THREADS = 4;
    /**
     * Every alphabet character encodes to one byte in UTF-8, so one upload sends 40960 bytes,
     * which is 40960 × 8 = 327680 bits, the figure UploadTask reports.
     */
    private static final int PAYLOAD_SIZE = 40960; // bytes

    /**
     * Tracking speeds between all the checks
     */
    private int uploadBandwidth = -1;
    /**
     * Both are reset to -1 when checkSpeeds starts and filled by its two phases; -1 means that
     * phase has not reported yet.
     */
    private int downloadBandwidth = -1;

    /**
     * Last pending count seen by a tick, so the waiting message is logged only when the count
     * changes; shared by the download and upload checks and reset to 0 at the start of each.
     */
    private int lastPendingCount = 0;

    /**
     * These flags gate the matching log helpers; while false, those helpers print nothing.
     */
    private boolean downloadLogEnabled = false;
    private boolean uploadLogEnabled = false;
    private boolean speedsLogEnabled = false;

    /**
     * Scheduled executor services for downloads and uploads
     */
    private ScheduledExecutorService downloadExecutor;
    private ScheduledExecutorService uploadExecutor;

    /**
     * Callback listener that can be swapped in and out
     */
    private CallbackListener mListener;
    /**
     * The caller's listener, saved by checkSpeeds; both phase wrappers forward failures to it, and
     * the upload wrapper restores it as current before reporting both figures.
     */
    private CallbackListener originalListener;

    /**
     * Tasks being executed in parallel
     */
    private ArrayList<AsyncTask> downloadTasks;
    /**
     * A slot keeps its task until that task's callback sets it to null; entries are never removed,
     * so the count of non-null entries is the number of transfers still running and a slot index
     * stays valid.
     */
    private ArrayList<AsyncTask> uploadTasks;

    /**
     * TransferResult list where the index of each TransferResult equals the index of its associated pending AsyncTask
     */
    private ArrayList<TransferResult> downloadResults;
    /**
     * Entries are never removed; a failed transfer's entry keeps 0 bits, so it adds nothing to the
     * total.
     */
    private ArrayList<TransferResult> uploadResults;

    /**
     * The listener may be null here; each check throws if the current listener is null when it
     * starts.
     */
    public R5BandwidthDetection(CallbackListener listener) {
        setCurrentListener(listener);
    }

    public void checkDownloadSpeed(String serverIpOrDomain, double duration) throws Exception{

        if (getCurrentListener() == null) {
            throw new Exception("R5BandwidthDetection requires a CallbackListener in order to return results");
        }

        // Download and upload use the same endpoint; downloads send GET and uploads send POST.
        final String downloadUrl = "http://" + serverIpOrDomain + ":5080/bandwidthdetection/detect";
        // The final figure divides by time since this moment, not by the per-transfer start and
        // end times.
        final Date startDate = new Date();

        // remove any stale data
        lastPendingCount = 0;
        // A new list object per call identifies this check; the tick compares it with the field to
        // notice when a later call has replaced it.
        final ArrayList<AsyncTask> tasks = new ArrayList<>();
        // Held while seeding so the new tasks' callbacks, which take the same lock to clear their
        // slots, wait until the lists are fully built.
        synchronized (this) {
            downloadTasks = tasks;
            downloadResults = new ArrayList<>();

            for (int i = 0; i < DOWNLOAD_THREADS; i++) {
                // Four downloads start at once, so the first tick at 0 ms usually finds no free
                // slot to refill.
                addDownloadTask(downloadUrl);
            }
        }

        // Stop any previous checker before starting a new one
        if (downloadExecutor != null) {
            downloadExecutor.shutdownNow();
            downloadExecutor = null;
        }
        // Several pool threads may run ticks, but every tick body runs under the instance lock, so
        // ticks never run concurrently.
        downloadExecutor = Executors.newScheduledThreadPool(DOWNLOAD_THREADS);
        // The first tick runs immediately and then every 50 ms; with fixed-rate scheduling a slow
        // tick delays later runs instead of overlapping them.
        downloadExecutor.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                synchronized (R5BandwidthDetection.this) {
                    // A tick of a check whose lists were replaced does nothing.
                    if (tasks == downloadTasks) {
                        tick();
                    }
                }
            }

            private void tick() {

                Date now = new Date();

                long elapsedMS = now.getTime() - startDate.getTime();
                // Seconds to milliseconds with truncation: 2.5 gives 2500, and 0.0001 gives 0,
                // which makes the very first tick treat the duration as over.
                final long durationMillis = (long)(duration * 1000);

                int pendingCount = countPendingDownloads();

                // After the duration passes no new downloads start; the check finishes only once
                // every slot is null.
                if (elapsedMS >= durationMillis) {

                    logDownloadDebug("checkDownloadSpeed: Maybe done...");
                    if (pendingCount > 0) {
                        // Logs the waiting message only when the pending count differs from the
                        // previous tick.
                        if (pendingCount != lastPendingCount) {
                            logDownloadDebug("Waiting for " + pendingCount + " pending download tasks to complete");
                        }
                    } else {
                        logDownloadDebug("checkDownloadSpeed: Done...");
                        double totalBits = 0;
                        // Elapsed time includes any wait for stragglers after the duration passed.
                        double totalTime = elapsedMS / 1000.0;

                        for (TransferResult res: downloadResults) {
                            totalBits += res.bits;
                        }
                        logDownloadDebug("checkDownloadSpeed: Have " + downloadResults.size() + " results");
                        logDownloadDebug("checkDownloadSpeed: totalBits: " + totalBits + " and totalTime: " + totalTime);
                        // Bits per second divided by 1024: 20 transfers totalling 6553600 bits
                        // over 4.0 s give 6553600 / 4 / 1024 = 1600.
                        int bandwidthKbps = (int)Math.round(totalBits / totalTime / 1024);
                        logDownloadDebug("checkDownloadSpeed finished check with bandwidth of " + bandwidthKbps + "Kbps");
                        // Goes to whichever listener is current now, so under checkSpeeds it
                        // reaches the download phase wrapper, which starts the upload check from
                        // this thread while the lock is still held.
                        getCurrentListener().onSuccess(bandwidthKbps);
                        // Under the default ScheduledThreadPoolExecutor policy shutdown cancels
                        // the periodic tick, so no later tick runs and the result is reported
                        // once.
                        downloadExecutor.shutdown();

                    }
                } else {
                    logDownloadDebug("checkDownloadSpeed: Not done, will attempt to add more");
                    // Each add appends a new slot, so the loop restores four running downloads:
                    // with two finished, pending is 2 and two tasks are added.
                    while (pendingCount < DOWNLOAD_THREADS) {
                        logDownloadDebug("checkDownloadSpeed: Adding task");
                        addDownloadTask(downloadUrl);
                        pendingCount = countPendingDownloads();
                    }
                }

                // Will use to track if we've already logged that we're waiting
                lastPendingCount = pendingCount;

            }

        }, 0L, 50L, TimeUnit.MILLISECONDS);
    }

    /**
     * Splits the duration evenly, so 10 s gives a 5 s download check followed by a 5 s upload
     * check; the upload check starts only when the download check reports its result.
     */
    public void checkSpeeds(final String serverIpOrDomain, final double duration) throws Exception {
        if (getCurrentListener() == null) {
            throw new Exception("R5BandwidthDetection requires a CallbackListener in order to return results");
        }

        final double adjustedDuration = duration * 0.5;

        // Saved before the current listener is replaced, because both phase wrappers report back
        // through it.
        originalListener = getCurrentListener();
        downloadBandwidth = -1;
        uploadBandwidth = -1;

        // From here until the upload phase ends, the current listener is a wrapper rather than the
        // caller's own.
        setCurrentListener(createSpeedsDownloadCallback(serverIpOrDomain, adjustedDuration));

        logSpeedsDebug("checkSpeeds starting checkDownloadSpeed");
        checkDownloadSpeed(serverIpOrDomain, adjustedDuration);

    }

    /**
     * Works like checkDownloadSpeed but with POST uploads and the upload lists, executor and
     * flags; under checkSpeeds it is called on the download tick's thread with the instance lock
     * already held, which the reentrant monitor allows.
     */
    public void checkUploadSpeed(String serverIpOrDomain, double duration) throws Exception{
        if (getCurrentListener() == null) {
            throw new Exception("R5BandwidthDetection requires a CallbackListener in order to return results");
        }

        final String uploadUrl = "http://" + serverIpOrDomain + ":5080/bandwidthdetection/detect";
        final Date startDate = new Date();

        // Shared with the download check, so it is reset here as well.
        lastPendingCount = 0;
        final ArrayList<AsyncTask> tasks = new ArrayList<>();
        synchronized (this) {
            uploadTasks = tasks;
            uploadResults = new ArrayList<>();

            for (int i = 0; i < UPLOAD_THREADS; i++) {
                addUploadTask(uploadUrl);
            }
        }

        // shutdownNow interrupts a previous upload check's scheduler; its pending ticks would also
        // find the replaced list and do nothing.
        if (uploadExecutor != null) {
            uploadExecutor.shutdownNow();
            uploadExecutor = null;
        }
        uploadExecutor = Executors.newScheduledThreadPool(UPLOAD_THREADS);
        uploadExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                synchronized (R5BandwidthDetection.this) {
                    // A tick of a check whose lists were replaced does nothing.
                    if (tasks == uploadTasks) {
                        tick();
                    }
                }
            }

            private void tick() {

                Date now = new Date();

                long elapsedMS = now.getTime() - startDate.getTime();
                final long durationMillis = (long)(duration * 1000);

                int pendingCount = countPendingUploads();


                // Same rule as the download tick: refill before the duration passes, then wait for
                // every slot to clear.
                if (elapsedMS >= durationMillis) {

                    logUploadDebug("checkUploadSpeed: Maybe done...");
                    if (pendingCount > 0) {
                        if (pendingCount != lastPendingCount) {
                            logUploadDebug("Waiting for " + pendingCount + " pending upload tasks to complete");
                        }
                    } else {
                        logUploadDebug("checkUploadSpeed: Done...");
                        double totalBits = 0;
                        double totalTime = elapsedMS / 1000.0;

                        for (TransferResult res: uploadResults) {
                            totalBits += res.bits;
                        }

                        logUploadDebug("checkUploadSpeed: Have " + uploadResults.size() + " results");
                        logUploadDebug("checkUploadSpeed: totalBits: " + totalBits + " and totalTime: " + totalTime);
                        // Every successful upload reports 327680 bits: 12 uploads over 3.0 s give
                        // 3932160 / 3 / 1024 = 1280.
                        int bandwidthKbps = (int) Math.round(totalBits / totalTime / 1024);
                        logUploadDebug("checkUploadSpeed finished check with bandwidth of " + bandwidthKbps + "Kbps");
                        getCurrentListener().onSuccess(bandwidthKbps);
                        // Stops further upload ticks once the result has gone out.
                        uploadExecutor.shutdown();

                    }
                } else {
                    logUploadDebug("checkUploadSpeed: Not done, will attempt to add more");
                    while (pendingCount < UPLOAD_THREADS) {
                        logUploadDebug("checkUploadSpeed: Adding task");
                        addUploadTask(uploadUrl);
                        pendingCount = countPendingUploads();
                    }
                }

                // Will use to track if we've already logged that we're waiting
                lastPendingCount = pendingCount;

            }
        }, 0L, 50L, TimeUnit.MILLISECONDS);
    }

    /**
     * The log helpers each check one flag; the Error variants use Log.e and the Debug ones Log.d,
     * all under the same tag.
     */
    private void logUploadDebug(String message) {
        if (uploadLogEnabled) {
            Log.d(TAG, message);
        }
    }

    private void logSpeedsError(String message) {
        if (speedsLogEnabled) {
            Log.e(TAG, message);
        }
    }

    private void logSpeedsDebug(String message) {
        if (speedsLogEnabled) {
            Log.d(TAG, message);
        }
    }

    private void logDownloadDebug(String message) {
        if (downloadLogEnabled) {
            Log.d(TAG, message);
        }
    }

    private void logDownloadError(String message) {
        if (downloadLogEnabled) {
            Log.e(TAG, message);
        }
    }

    private void logUploadError(String message) {
        if (uploadLogEnabled) {
            Log.e(TAG, message);
        }
    }

    /**
     * Captures the server and the halved duration so the upload phase can be started with the same
     * values once the download result arrives.
     */
    private CallbackListener createSpeedsDownloadCallback(final String serverIpOrDomain, final double duration) {
        return new CallbackListener() {
            @Override
            public void onSuccess(int downloadBW, int uploadBW) { /* Ignore signature of this method */ }

            @Override
            public void onFailure(Error error) {
                logSpeedsError("Error in checkSpeeds download callback: " + error.getMessage());
                // Each failing download transfer arrives here separately and goes straight to the
                // caller, while the download check itself keeps running.
                getOriginalListener().onFailure(error);
            }

            @Override
            public void onSuccess(int download) {
                downloadBandwidth = download;
                logSpeedsDebug("checkSpeeds finished download check with bandwidth of " + downloadBandwidth + "Kbps");
                logSpeedsDebug("checkSpeeds setting mListener to be uploadListener");
                // Swapped before starting the upload check so its transfer failures and final
                // result reach the upload wrapper.
                setCurrentListener(speedsUploadListener);

                try {
                    logSpeedsDebug("checkSpeeds starting checkUploadSpeed");
                    // checkUploadSpeed throws only when the current listener is null, and it was
                    // just set to the upload wrapper.
                    checkUploadSpeed(serverIpOrDomain, duration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Created with the instance, so it exists before any checkSpeeds call installs it.
     */
    private CallbackListener speedsUploadListener = new CallbackListener() {
        @Override
        public void onSuccess(int downloadBW, int uploadBW) { /* Ignore signature of this method */ }

        @Override
        public void onFailure(Error error) {
            logSpeedsError("Error in checkSpeeds upload callback: " + error.getMessage());
            getOriginalListener().onFailure(error);
        }

        @Override
        public void onSuccess(int upload) {
            uploadBandwidth = upload;
            logSpeedsDebug("checkSpeeds finished upload check with bandwidth of " + uploadBandwidth + "Kbps");
            logSpeedsDebug("checkSpeeds resetting mListener to be original");
            // Restored before reporting, so the caller's own listener is current again when it
            // receives both figures and may start another check.
            setCurrentListener(getOriginalListener());

            logSpeedsDebug("checkSpeeds calling onSuccesss (double)");
            getCurrentListener().onSuccess(downloadBandwidth, uploadBandwidth);
        }

    };


    /**
     * index is the entry's position in its result list; bits is set only on success; startTime is
     * first set at construction and then reset at the first received character or just before the
     * upload is written; endTime is set by the success callback.
     */
    public class TransferResult {

        public int bits;
        public int index;
        public Date startTime;
        public Date endTime;
        public TransferState state;

        public TransferResult(int index) {
            this.index = index;
            this.startTime = new Date();
            this.state = TransferState.PENDING;
        }

    }

    /**
     * A result is PENDING at construction, PROCESSING once execution is requested, then COMPLETED
     * or FAILED from its callback.
     */
    public enum TransferState {
        PENDING,
        PROCESSING,
        COMPLETED,
        FAILED
    }

    /**
     * Fetches the endpoint once and reports the received size in bits to the per-transfer
     * callback.
     */
    public class DownloadTask extends AsyncTask<String, Void, Boolean> {

        private CallbackListener listener;
        private TransferResult result;

        public DownloadTask(CallbackListener listener, TransferResult result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public Boolean doInBackground(String... params) {

            // Only the first parameter, the URL, is read.
            String downloadUrlString = params[0];

            HttpURLConnection connection = null;

            try {

                URL downloadUrl = new URL(downloadUrlString);
                connection = (HttpURLConnection) downloadUrl.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                connection.setReadTimeout(CONNECT_TIMEOUT_MS);

                int httpStatusCode = connection.getResponseCode();

                // Any 2xx or 3xx status counts as success; other codes report a failure without
                // reading the body.
                if (httpStatusCode >= 200 && httpStatusCode < 400) {

                    BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    // The reader decodes with the platform default charset, so the length counted
                    // below is in characters; 40960 characters are reported as 327680 bits.
                    InputStreamReader reader = new InputStreamReader(inputStream);

                    StringBuilder sb = new StringBuilder();
                    int data;
                    Boolean wroteFirstByte = false;

                    while((data = reader.read()) != -1){
                        // Resetting startTime at the first character keeps connection setup out of
                        // that time.
                        if (!wroteFirstByte) {
                            wroteFirstByte = true;
                            result.startTime = new Date();
                        }
                        sb.append((char) data);
                    }

                    int length = sb.toString().length();

                    // The finally block disconnects again, and that block also covers the failure
                    // paths.
                    connection.disconnect();
                    // Called on the AsyncTask pool thread, not on the main thread.
                    listener.onSuccess(length * 8);
                    return true;
                } else {
                    listener.onFailure(new Error("Status code returned from server was outside of acceptable range"));
                    return false;
                }

            } catch (IOException e) {
                e.printStackTrace();
                listener.onFailure(new Error("There was an unexpected error when attempting to connect to your server or the bandwidthdetection web app"));
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

        }

        @Override
        public void onPreExecute() {
            // Cancels a task built without a listener; addDownloadTask always supplies one.
            if (listener == null) {
                cancel(true);
            } else {
                super.onPreExecute();
            }
        }

    }

    /**
     * Posts one random 40960-character payload per run and reports the payload size in bits.
     */
    public class UploadTask extends AsyncTask<String, Void, Boolean> {

        private CallbackListener listener;
        private TransferResult result;

        public UploadTask(CallbackListener listener, TransferResult result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public Boolean doInBackground(String... params) {

            String uploadUrlString = params[0];

            HttpURLConnection connection = null;

            try {

                URL uploadUrl = new URL(uploadUrlString);
                connection = (HttpURLConnection) uploadUrl.openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                connection.setReadTimeout(CONNECT_TIMEOUT_MS);

                connection.setDoInput(true);
                // Enables the request body; getOutputStream below needs it.
                connection.setDoOutput(true);

                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

                // A fresh generator per upload, so concurrent uploads share no Random.
                RandomStringGenerator rsg = new RandomStringGenerator();
                String data = rsg.generate(PAYLOAD_SIZE);

                // Started just before writing, so connection setup is excluded.
                result.startTime = new Date();
                writer.write(data);
                writer.flush();
                writer.close();
                os.close();

                // Blocks until the server replies, so the transfer counts as finished only after
                // the server has handled the body.
                int httpStatusCode = connection.getResponseCode();

                if (httpStatusCode >= 200 && httpStatusCode < 400) {
                    connection.disconnect();
                    // A fixed 40960 × 8 = 327680 bits, the payload size, reported for any 2xx or
                    // 3xx reply.
                    listener.onSuccess(327680);
                    return true;
                } else {
                    listener.onFailure(new Error("Status code returned from server was outside of acceptable range"));
                    return false;
                }

            } catch (IOException e) {
                e.printStackTrace();

                listener.onFailure(new Error("There was an unexpected error when attempting to connect to your server or the bandwidthdetection web app"));
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

        }

        @Override
        public void onPreExecute() {
            if (listener == null) {
                cancel(true);
            } else {
                super.onPreExecute();
            }
        }

    }

    /**
     * Called only from the tick, which holds the instance lock, so slots cannot change while
     * counting.
     */
    private int countPendingDownloads() {
        int count = 0;
        for (AsyncTask t : downloadTasks) {
            if (t != null) {
                count += 1;
            }
        }

        return count;
    }

    private int countPendingUploads() {
        int count = 0;
        for (AsyncTask t : uploadTasks) {
            if (t != null) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * Must be called with the instance lock held, as the seeding block and the tick do. Results
     * and tasks both grow by exactly one per call, so the new entry's result index and task index
     * are both the list size before the append.
     */
    private void addDownloadTask(final String downloadUrl) {

        int currentIndex = downloadResults.size();
        TransferResult result = new TransferResult(currentIndex);

        downloadResults.add(result);
        CallbackListener l = createDownloadCallback(currentIndex, downloadTasks.size());

        DownloadTask task = new DownloadTask(l, result);
        downloadTasks.add(task);

        // THREAD_POOL_EXECUTOR runs tasks in parallel, unlike AsyncTask's default serial executor,
        // which would let only one transfer run at a time.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, downloadUrl);
        downloadResults.get(currentIndex).state = TransferState.PROCESSING;

    }

    private void addUploadTask(final String uploadUrl) {
        int currentIndex = uploadResults.size();
        TransferResult result = new TransferResult(currentIndex);

        uploadResults.add(result);
        CallbackListener l = createUploadCallback(currentIndex, uploadTasks.size());

        UploadTask task = new UploadTask(l, result);
        uploadTasks.add(task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uploadUrl);
        uploadResults.get(currentIndex).state = TransferState.PROCESSING;
    }

    /**
     * Captures the current list objects, so a late callback from an older check writes into that
     * check's lists and not into a replacement.
     */
    private CallbackListener createDownloadCallback(final int resultIndex, final int taskIndex) {
        final ArrayList<AsyncTask> tasks = downloadTasks;
        final ArrayList<TransferResult> results = downloadResults;
        return new CallbackListener() {
            @Override
            public void onSuccess(int downloadBW, int uploadBW) { /* Ignore signature of this method */ }

            @Override
            public void onFailure(Error error) {
                logDownloadError("Error in checkDownloadSpeed download callback: " + error.getMessage());

                TransferResult localizedRes;
                synchronized (R5BandwidthDetection.this) {
                    // Locked because the tick may be appending to the list at the same moment.
                    localizedRes = results.get(resultIndex);
                }
                if (localizedRes != null) {
                    logDownloadDebug("Download callback: Result not null, will set state");
                    localizedRes.state = TransferState.FAILED;
                }

                logDownloadDebug("Download callback: Failure passing this up to mListener");
                // Every failing transfer is forwarded to the current listener on its own; the slot
                // is still freed below and the tick refills it.
                getCurrentListener().onFailure(error);

                logDownloadDebug("Download callback: Failure nullifying pending download task at index " + taskIndex);
                synchronized (R5BandwidthDetection.this) {
                    // Freeing the slot lets the tick count this transfer as done and start a
                    // replacement if time remains.
                    tasks.set(taskIndex, null);
                }
            }

            @Override
            public void onSuccess(int bitsDownloaded) {

                logDownloadDebug("Download callback: Success (single) " + String.valueOf(bitsDownloaded));

                TransferResult localizedRes;
                synchronized (R5BandwidthDetection.this) {
                    localizedRes = results.get(resultIndex);
                }
                if (localizedRes != null) {
                    logDownloadDebug("Download callback: Result not null, will set state, bits, and completed");
                    localizedRes.state = TransferState.COMPLETED;
                    // Bits are stored only on success; the tick sums this field across all
                    // results.
                    localizedRes.bits = bitsDownloaded;
                    localizedRes.endTime = new Date();
                }

                logDownloadDebug("Download callback: Success nullifying pending download task at index " + taskIndex);
                synchronized (R5BandwidthDetection.this) {
                    tasks.set(taskIndex, null);
                }

            }
        };
    }

    /**
     * Same flow as createDownloadCallback, bound to the upload lists captured at creation.
     */
    private CallbackListener createUploadCallback(final int resultIndex, final int taskIndex) {
        final ArrayList<AsyncTask> tasks = uploadTasks;
        final ArrayList<TransferResult> results = uploadResults;
        return new CallbackListener() {
            @Override
            public void onSuccess(int downloadBW, int uploadBW) { /* Ignore signature of this method */ }

            @Override
            public void onFailure(Error error) {
                logUploadError("Error in checkUploadSpeed upload callback: " + error.getMessage());

                TransferResult localizedRes;
                synchronized (R5BandwidthDetection.this) {
                    localizedRes = results.get(resultIndex);
                }
                if (localizedRes != null) {
                    logUploadDebug("Upload callback: Result not null, will set state");
                    localizedRes.state = TransferState.FAILED;
                }

                logUploadDebug("Upload callback: Failure passing this up to mListener");
                getCurrentListener().onFailure(error);

                logUploadDebug("Upload callback: Failure nullifying pending upload task at index " + taskIndex);
                synchronized (R5BandwidthDetection.this) {
                    tasks.set(taskIndex, null);
                }
            }

            @Override
            public void onSuccess(int bitsUploaded) {

                logUploadDebug("Upload callback: Success (single) " + String.valueOf(bitsUploaded));

                TransferResult localizedRes;
                synchronized (R5BandwidthDetection.this) {
                    localizedRes = results.get(resultIndex);
                }
                if (localizedRes != null) {
                    logUploadDebug("Upload callback: Result not null, will set state, bits, and completed");
                    localizedRes.state = TransferState.COMPLETED;
                    localizedRes.bits = bitsUploaded;
                    localizedRes.endTime = new Date();
                }

                logUploadDebug("Upload callback: Success nullifying pending upload task at index " + taskIndex);
                synchronized (R5BandwidthDetection.this) {
                    tasks.set(taskIndex, null);
                }

            }
        };
    }

    /**
     * The listener that check results and transfer failures currently go to; checkSpeeds replaces
     * it during its two phases.
     */
    private CallbackListener getCurrentListener() {
        return mListener;
    }

    private void setCurrentListener(CallbackListener currentListener) {
        mListener = currentListener;
    }

    private CallbackListener getOriginalListener() {
        return originalListener;
    }

}
