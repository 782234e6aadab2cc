package com.google.firebase.firestore.model;

import java.util.Comparator;

/**
 * A Comparator that compares {@code Document}s with the given comparator and, where that finds
 * them equal, by their {@code DocumentKey}s.
 */
public final class DocumentOrderComparator implements Comparator<Document> {

  /**
   * Primary ordering. Key order applies only where this returns 0.
   */
  public final Comparator<Document> comparator;

  public DocumentOrderComparator(Comparator<Document> comparator) {
    this.comparator = comparator;
  }

  @Override
  public int compare(Document left, Document right) {
    int compare = comparator.compare(left, right);
    // Ties under the primary comparator fall back to key order. The result is therefore 0 only
    // when the keys also compare equal.
    if (compare == 0) {
      return DocumentKeyComparator.INSTANCE.compare(left, right);
    } else {
      return compare;
    }
  }
}
