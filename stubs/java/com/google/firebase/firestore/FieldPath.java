// Stand-in for the Firestore client (not served here): a path to a (nested) field of a document.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public final class FieldPath {
    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath fromDotSeparatedPath(String path) {
        if (path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path + ")");
        }
        return new FieldPath(Arrays.asList(path.split("\\.")));
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
