// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves.
// A query over the documents directly in one collection: equality filters, then ordering. As in
// Firestore, orderBy(field) leaves out documents without that field, and ties go by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<String> filterFields;
    private final List<Object> filterValues;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    private Query(FirebaseFirestore firestore, String path, List<String> filterFields, List<Object> filterValues,
                  List<String> orderFields, List<Direction> orderDirections) {
        this.firestore = firestore;
        this.path = path;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filterFields.add(field);
        query.filterValues.add(Values.store(value));
        return query;
    }

    /**
     * Only the two-argument form exists, whereas the real Query also has orderBy(field), which
     * sorts ascending.
     */
    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.orderDirections.add(direction);
        return query;
    }

    public Task<QuerySnapshot> get() {
        // Completes at once, whereas the real get() is asynchronous.
        return Tasks.forResult(firestore.read(this::snapshot));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this::snapshot, listener);
    }

    private Query copy() {
        return new Query(firestore, path, new ArrayList<>(filterFields), new ArrayList<>(filterValues),
                new ArrayList<>(orderFields), new ArrayList<>(orderDirections));
    }

    /** Called with the database locked. */
    private QuerySnapshot snapshot() {
        String prefix = path + "/";
        List<DocumentSnapshot> hits = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0 && matches(entry.getValue())) {
                hits.add(new DocumentSnapshot(key.substring(prefix.length()), entry.getValue()));
            }
        }
        boolean lastDescending = !orderDirections.isEmpty()
                && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
        // Any mix of filters and orderings is served here, whereas Firestore rejects an equality
        // filter on one field combined with orderBy on another until a composite index exists.
        Collections.sort(hits, (a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int order = Values.compare(a.data.get(orderFields.get(i)), b.data.get(orderFields.get(i)));
                if (order != 0) return orderDirections.get(i) == Direction.DESCENDING ? -order : order;
            }
            int order = a.getId().compareTo(b.getId());
            return lastDescending ? -order : order;
        });
        return new QuerySnapshot(hits);
    }

    private boolean matches(Map<String, Object> data) {
        for (int i = 0; i < filterFields.size(); i++) {
            String field = filterFields.get(i);
            if (!data.containsKey(field) || !Values.same(data.get(field), filterValues.get(i))) return false;
        }
        for (String field : orderFields) {
            if (!data.containsKey(field)) return false;
        }
        return true;
    }
}
