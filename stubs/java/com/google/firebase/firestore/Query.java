// Stand-in for the Firestore client (not served here): the documents of one collection, ordered by
// fields and limited. As in Firestore, ordering by a field leaves out the documents without it, and
// documents with equal values follow their ids.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Each orderBy or limit call returns a new query, and every listener event rebuilds the result
 * from the collection's stored documents. Numbers compare as doubles, so longs too large for a
 * double to hold exactly can tie. Lists and maps compare as equal here, whereas Firestore orders
 * them by their content.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<FieldPath> orderFields;
    private final List<Direction> directions;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<FieldPath> orderFields,
                  List<Direction> directions, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderFields = orderFields;
        this.directions = directions;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return orderBy(FieldPath.fromDotSeparatedPath(field), direction);
    }

    public Query orderBy(FieldPath field, Direction direction) {
        List<FieldPath> fields = new ArrayList<>(orderFields);
        fields.add(field);
        List<Direction> newDirections = new ArrayList<>(directions);
        newDirections.add(direction);
        return new Query(firestore, collectionPath, fields, newDirections, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(firestore, collectionPath, orderFields, directions, limit);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        return firestore.listen(executor, listener, this::snapshot);
    }

    // Worker thread only.
    private QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> results = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.collectionDocuments(collectionPath).entrySet()) {
            boolean hasOrderFields = true;
            for (FieldPath field : orderFields) {
                hasOrderFields &= Mapper.hasField(entry.getValue(), field.segments);
            }
            if (hasOrderFields) results.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
        }
        Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
        for (int i = 0; i < orderFields.size(); i++) {
            List<String> segments = orderFields.get(i).segments;
            Comparator<QueryDocumentSnapshot> byField = (a, b) -> compareValues(
                    Mapper.field(a.data, segments), Mapper.field(b.data, segments));
            order = order.thenComparing(directions.get(i) == Direction.DESCENDING ? byField.reversed() : byField);
        }
        Comparator<QueryDocumentSnapshot> byId = Comparator.comparing(QueryDocumentSnapshot::getId);
        boolean lastDescending = !directions.isEmpty() && directions.get(directions.size() - 1) == Direction.DESCENDING;
        results.sort(order.thenComparing(lastDescending ? byId.reversed() : byId));
        if (limit >= 0 && results.size() > limit) {
            results = new ArrayList<>(results.subList(0, (int) limit));
        }
        return new QuerySnapshot(results);
    }

    // Firestore's order of types: null, booleans, numbers, timestamps, strings, then the rest.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        int byType = Integer.compare(typeOrder(a), typeOrder(b));
        if (byType != 0 || a == null) return byType;
        // Double.compare puts NaN after all numbers, while Firestore sorts NaN before them.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return 0;
    }

    private static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
