package com.google.firebase.firestore.model;

import java.util.Comparator;

/**
 * A Comparator that compares {@code Document}s by their {@code DocumentKey}s ignoring all other
 * fields.
 */
public final class DocumentKeyComparator implements Comparator<Document> {

  /**
   * One shared instance serves every caller, since the comparator keeps no state between calls.
   */
  public static final DocumentKeyComparator INSTANCE = new DocumentKeyComparator();

  @Override
  public int compare(Document left, Document right) {
    // Only the keys decide the order; two documents with equal keys compare as 0 whatever their
    // other fields hold.
    return left.getKey().compareTo(right.getKey());
  }
}
