// Stand-in for the Firestore client (not served here): slash-separated document and collection paths.
package com.google.firebase.firestore;

final class Paths {
    private Paths() {
    }

    // A collection path has an odd number of segments, a document path an even one.
    static String checked(String path, boolean collection) {
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) throw new IllegalArgumentException("Invalid path (" + path + ")");
        }
        if ((segments.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. It has " + segments.length + " segments (" + path + ")");
        }
        return path;
    }

    static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
