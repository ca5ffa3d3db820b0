// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
package com.google.firebase.firestore;

/** Only increment(): update() adds it to the stored number; a missing or other value becomes the amount. */
public final class FieldValue {
    private final long amount;

    private FieldValue(long amount) {
        this.amount = amount;
    }

    /**
     * Takes a long only, whereas the real class also offers increment(double).
     */
    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    Object applyTo(Object old) {
        if (old instanceof Double) return (Double) old + amount;
        return old instanceof Long ? (Long) old + amount : amount;
    }
}
