// Stand-in for Realm's RealmQuery: filters one class's rows in a RealmStore. equalTo compares a
// field by reflection; findAll / findFirst return the stored instances in insertion order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /**
     * An unknown field name is not checked here: field() gives null, and the query fails with a
     * NullPointerException only once findAll or findFirst reads a row. Realm, by contrast, throws
     * IllegalArgumentException from equalTo itself.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E row : store.rows(clazz)) {
            if (matches(row)) out.add(row);
        }
        return new RealmResults<>(out);
    }

    public E findFirst() {
        for (E row : store.rows(clazz)) {
            if (matches(row)) return row;
        }
        return null;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(RealmStore.get(fields.get(i), row), values.get(i))) return false;
        }
        return true;
    }
}
