// Stand-in for the Firestore client (not served here): one in-memory document store per process.
// Documents are maps keyed by their path; writes, reads and listener events run in order on one
// worker thread, and a listener hears the current state at once and then every change to it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-worker");
        thread.setDaemon(true);
        return thread;
    });
    // Read and written on the worker thread only. A stored map is never changed: a write stores a
    // new one, so a snapshot can keep the map it was made from.
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Watch<?>> watches = new ArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, Paths.checked(path, true));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    // Worker thread only.
    Map<String, Object> document(String path) {
        return documents.get(path);
    }

    // Worker thread only: the documents directly in the collection, keyed by path.
    Map<String, Map<String, Object>> collectionDocuments(String collectionPath) {
        Map<String, Map<String, Object>> found = new HashMap<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (collectionPath.equals(Paths.parent(entry.getKey()))) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    <T> Task<T> onWorker(Callable<T> callable) {
        return Tasks.call(worker, callable);
    }

    // Applies all writes or none: an update of a missing document fails the whole commit.
    Task<Void> commit(List<WriteBatch.Write> writes) {
        return onWorker(() -> {
            Timestamp now = Timestamp.now();
            Map<String, Map<String, Object>> staged = new HashMap<>();
            for (WriteBatch.Write write : writes) {
                Map<String, Object> current = staged.containsKey(write.path) ? staged.get(write.path) : documents.get(write.path);
                staged.put(write.path, write.applyTo(current, now));
            }
            for (Map.Entry<String, Map<String, Object>> entry : staged.entrySet()) {
                if (entry.getValue() == null) {
                    documents.remove(entry.getKey());
                } else {
                    documents.put(entry.getKey(), entry.getValue());
                }
            }
            for (Watch<?> watch : new ArrayList<>(watches)) {
                watch.deliverIfChanged();
            }
            return null;
        });
    }

    <T> ListenerRegistration listen(Executor executor, EventListener<T> listener, Callable<T> snapshot) {
        Watch<T> watch = new Watch<>(executor, listener, snapshot);
        worker.execute(() -> {
            watches.add(watch);
            watch.deliverIfChanged();
        });
        return watch;
    }

    private final class Watch<T> implements ListenerRegistration {
        private final Executor executor;
        private final EventListener<T> listener;
        private final Callable<T> snapshot;
        private volatile boolean active = true;
        private T last;

        Watch(Executor executor, EventListener<T> listener, Callable<T> snapshot) {
            this.executor = executor;
            this.listener = listener;
            this.snapshot = snapshot;
        }

        // Worker thread only.
        void deliverIfChanged() {
            T current;
            try {
                current = snapshot.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (current.equals(last)) return;
            last = current;
            executor.execute(() -> {
                if (active) listener.onEvent(current, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            worker.execute(() -> watches.remove(this));
        }
    }
}
