// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database); no
// registry this project reaches serves that library. A location's value at one moment.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value; a number comes back as a Double, the type the app reads it as. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        // valueType is ignored here, whereas the real client converts the value to the class it is
        // given.
        return (T) (value instanceof Number ? (Object) ((Number) value).doubleValue() : value);
    }
}
