// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
// How values are stored and read back. Stored: String, Boolean, Timestamp and null as they are (a
// FieldValue too, for update() to apply); whole numbers as Long, fractions as Double; enums by name;
// maps (String keys) and lists copied;
// any other object as the map of its fields (declared fields up the class chain, not static,
// transient or synthetic). Read back into a class: a new instance from its no-argument
// constructor (Kotlin makes one when every parameter has a default), then each stored field
// whose name matches a field is set, converted to the field's type.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Values {
    private Values() {}

    static Object store(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof FieldValue) {
            // A FieldValue given to set() is stored as the object itself, whereas the real client
            // applies an increment in set() too.
            return value;
        }
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into a string here, whereas the real client rejects maps whose
                // keys are not strings.
                map.put(String.valueOf(entry.getKey()), store(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(store(item));
            return list;
        }
        // A java.util.Date also lands here and is mapped by its fields, whereas the real client
        // stores it as a Timestamp.
        Map<String, Object> map = new HashMap<>();
        try {
            // Reads every declared field, private ones included, and ignores getters, whereas the
            // real mapper uses public fields and getters and honours @Exclude.
            for (Field field : fields(value.getClass()).values()) map.put(field.getName(), store(field.get(value)));
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }

    /** The fields of a document written from a map or an object. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> document(Object data) {
        Object stored = store(data);
        if (!(stored instanceof Map)) throw new IllegalArgumentException("Invalid document data: " + data);
        return (Map<String, Object>) stored;
    }

    static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> fields) {
        Map<String, Object> merged = new HashMap<>(old);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object before = merged.get(entry.getKey());
            Object value = entry.getValue();
            merged.put(entry.getKey(), before instanceof Map && value instanceof Map
                    ? merge(castMap(before), castMap(value)) : value);
        }
        return merged;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(fill(type, data));
    }

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, the rest. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        // Goes through double, so 9007199254740993 ties with 9007199254740992 and NaN sorts after
        // every number, whereas Firestore compares integers exactly and puts NaN first.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Lists and maps tie here, whereas Firestore puts arrays before maps and compares their
        // contents.
        return 0;
    }

    static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    private static Object fill(Class<?> type, Map<String, Object> data) {
        Object object;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + type.getName() + " without arguments", e);
        }
        Map<String, Field> fields = fields(type);
        try {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Field field = fields.get(entry.getKey());
                if (field == null) continue;
                Object value = read(entry.getValue(), field.getGenericType());
                if (value != null || !field.getType().isPrimitive()) field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Object value, Type type) {
        if (value == null) return null;
        Class<?> target = raw(type);
        if (value instanceof Number) {
            Number number = (Number) value;
            // intValue wraps, so a stored 3000000000 reads as -1294967296, whereas the real mapper
            // throws for a long outside the int range.
            if (target == int.class || target == Integer.class) return number.intValue();
            if (target == long.class || target == Long.class) return number.longValue();
            if (target == float.class || target == Float.class) return number.floatValue();
            if (target == double.class || target == Double.class) return number.doubleValue();
        }
        if (target.isEnum() && value instanceof String) return Enum.valueOf((Class) target, (String) value);
        if (value instanceof List && target.isAssignableFrom(ArrayList.class)) {
            Type item = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) list.add(read(element, item));
            return list;
        }
        if (value instanceof Map && !target.isInstance(value)) return fill(target, castMap(value));
        if (target.isInstance(value) || target == boolean.class && value instanceof Boolean) return value;
        throw new RuntimeException("Could not convert " + value.getClass().getName() + " to " + target.getName());
    }

    private static Class<?> raw(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return raw(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) return raw(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    /** Declared fields by name, the class's own first, then those of its superclasses. */
    private static Map<String, Field> fields(Class<?> type) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().contains("$") || fields.containsKey(field.getName())) continue;
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }
}
