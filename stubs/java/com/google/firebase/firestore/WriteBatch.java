// Stand-in for the Firestore client (not served here): writes that are applied together or not at
// all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queues encoded writes and commits a copy of them. Firestore throws once commit() has run, but
 * this batch stays usable and can be committed again.
 */
public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        writes.add(new Write(documentRef.getPath(), Mapper.toMap(data), false));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // An unpaired trailing name is dropped and a FieldPath name fails the String cast.
        // Firestore throws for the first and accepts the second.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        writes.add(Write.update(documentRef.getPath(), fields));
        return this;
    }

    public Task<Void> commit() {
        return firestore.commit(new ArrayList<>(writes));
    }

    // One write: set replaces the document, update changes fields of an existing one (keys are
    // dot-separated field paths), delete (no data) removes it.
    static final class Write {
        final String path;
        private final Map<String, Object> data;
        private final boolean update;

        private Write(String path, Map<String, Object> data, boolean update) {
            this.path = path;
            this.data = data;
            this.update = update;
        }

        static Write update(String path, Map<String, Object> fields) {
            Map<String, Object> encoded = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                encoded.put(field.getKey(), Mapper.encode(field.getValue()));
            }
            return new Write(path, encoded, true);
        }

        static Write delete(String path) {
            return new Write(path, null, false);
        }

        // The new content of the document (null: none), given its current one.
        Map<String, Object> applyTo(Map<String, Object> current, Timestamp now) throws FirebaseFirestoreException {
            if (!update) {
                return data == null ? null : Mapper.resolveSentinels(data, now);
            }
            if (current == null) {
                throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
            }
            Map<String, Object> document = new HashMap<>(current);
            for (Map.Entry<String, Object> field : data.entrySet()) {
                String[] segments = FieldPath.fromDotSeparatedPath(field.getKey()).segments.toArray(new String[0]);
                Map<String, Object> parent = document;
                for (int i = 0; i < segments.length - 1; i++) {
                    Object child = parent.get(segments[i]);
                    @SuppressWarnings("unchecked")
                    Map<String, Object> copy = child instanceof Map ? new HashMap<>((Map<String, Object>) child) : new HashMap<>();
                    parent.put(segments[i], copy);
                    parent = copy;
                }
                parent.put(segments[segments.length - 1], Mapper.resolveSentinels(field.getValue(), now));
            }
            return document;
        }
    }
}
