// Stand-in for the Firestore client (not served here): a document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * This stub does not override equals, so two references to one path compare unequal, unlike
 * Firestore, which counts references with the same path and instance equal.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return Paths.lastSegment(path);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, Paths.checked(path + "/" + collectionPath, true));
    }

    public Task<DocumentSnapshot> get() {
        return firestore.onWorker(this::snapshot);
    }

    public Task<Void> set(Object data) {
        return firestore.batch().set(this, data).commit();
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.commit(Collections.singletonList(WriteBatch.Write.update(path, data)));
    }

    public Task<Void> delete() {
        return firestore.commit(Collections.singletonList(WriteBatch.Write.delete(path)));
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<DocumentSnapshot> listener) {
        return firestore.listen(executor, listener, this::snapshot);
    }

    // Worker thread only.
    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(path, firestore.document(path));
    }
}
