// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database); no
// registry this project reaches serves that library. A location's value at one moment.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type; numbers convert between Long, Integer, Double and Float. */
    public <T> T getValue(Class<T> valueType) {
        Object v = value;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (valueType == Double.class || valueType == double.class) v = n.doubleValue();
            else if (valueType == Long.class || valueType == long.class) v = n.longValue();
            else if (valueType == Integer.class || valueType == int.class) v = n.intValue();
            else if (valueType == Float.class || valueType == float.class) v = n.floatValue();
        }
        if (v == null) return null;
        if (valueType.isPrimitive() || valueType.isInstance(v)) {
            @SuppressWarnings("unchecked") T t = (T) v;
            return t;
        }
        throw new DatabaseException("Failed to convert value of type " + v.getClass().getName()
                + " to " + valueType.getName());
    }
}
