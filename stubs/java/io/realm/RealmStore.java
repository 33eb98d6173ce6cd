// Stand-in for Realm's storage (not a Realm API type): one in-memory store per realm name, kept for
// the life of the process. Holds the stored instances themselves (no copies), one table per class
// in insertion order; does the @PrimaryKey upsert with its cascade into links and RealmLists, and
// runs transactions (rolled back if the body throws).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    private RealmStore() {
    }

    static synchronized RealmStore forName(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    // ---- reads ----

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? Collections.<E>emptyList() : new ArrayList<>((List<E>) table);
    }

    // ---- writes ----

    synchronized <E> E create(Class<E> clazz) {
        // Nothing checks for an open transaction or a @PrimaryKey field here, so the new instance
        // is simply added with its constructor's field values. Realm instead throws outside a
        // write transaction, and for a class with a primary key it requires createObject(Class,
        // Object).
        E object = newInstance(clazz);
        add(object);
        return object;
    }

    synchronized void insertOrUpdate(Object object) {
        // No open transaction is needed here, unlike in Realm. A new row is the argument object
        // itself, not a copy, so later changes to that object show up in the store. Realm copies
        // the values and leaves the argument unmanaged.
        upsert(object, new IdentityHashMap<Object, Object>());
    }

    synchronized boolean remove(Object object) {
        // Removal works without an open transaction here, unlike Realm, which throws outside a
        // write transaction.
        List<Object> table = tables.get(object.getClass());
        int index = table == null ? -1 : indexOf(table, object);
        if (index < 0) return false;
        table.remove(index);
        return true;
    }

    /** Runs the body at once on this thread; returns the throwable it failed with, or null. */
    Throwable runTransaction(Realm.Transaction transaction, Realm realm) {
        synchronized (this) {
            Snapshot snapshot = new Snapshot();
            try {
                transaction.execute(realm);
                return null;
            } catch (Throwable t) {
                snapshot.restore();
                return t;
            }
        }
    }

    private void add(Object object) {
        List<Object> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        if (object instanceof RealmObject) ((RealmObject) object).realmStore = this;
    }

    /**
     * Stores object (or merges it into the stored row with the same primary key, which keeps its
     * place) and returns the stored instance. Links and RealmList elements are upserted the same
     * way; objects without a primary key are inserted as new rows.
     */
    private Object upsert(Object object, Map<Object, Object> done) {
        Object stored = done.get(object);
        if (stored != null) return stored;
        Field key = primaryKey(object.getClass());
        List<Object> table = tables.get(object.getClass());
        if (key != null) {
            Object keyValue = get(key, object);
            if (table != null) {
                for (Object row : table) {
                    if (Objects.equals(get(key, row), keyValue)) {
                        stored = row;
                        break;
                    }
                }
            }
        } else if (table != null && indexOf(table, object) >= 0) {
            stored = object; // this very instance is already a row
        }
        if (stored == null) {
            stored = object;
            add(object);
        }
        done.put(object, stored);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? upsert(element, done) : element);
                }
                set(field, stored, list);
            } else if (value instanceof RealmModel) {
                set(field, stored, upsert(value, done));
            } else if (stored != object) {
                set(field, stored, value);
            }
        }
        return stored;
    }

    /** Table membership and every stored row's field values, restored if a transaction fails. */
    private final class Snapshot {
        private final Map<Class<?>, List<Object>> savedTables = new LinkedHashMap<>();
        private final Map<Object, Object[]> savedValues = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (Object row : entry.getValue()) {
                    Field[] fields = fields(row.getClass());
                    Object[] values = new Object[fields.length];
                    for (int i = 0; i < fields.length; i++) {
                        Object value = get(fields[i], row);
                        values[i] = value instanceof RealmList ? new SavedList((RealmList<?>) value) : value;
                    }
                    savedValues.put(row, values);
                }
            }
        }

        void restore() {
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
                Field[] fields = fields(entry.getKey().getClass());
                Object[] values = entry.getValue();
                for (int i = 0; i < fields.length; i++) {
                    Object value = values[i];
                    if (value instanceof SavedList) value = ((SavedList) value).restore();
                    set(fields[i], entry.getKey(), value);
                }
            }
        }
    }

    private static final class SavedList {
        private final RealmList<Object> list;
        private final List<Object> contents;

        @SuppressWarnings("unchecked")
        SavedList(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.contents = new ArrayList<>(list);
        }

        RealmList<Object> restore() {
            list.clear();
            list.addAll(contents);
            return list;
        }
    }

    // ---- reflection helpers ----

    /** Instance fields of the model class and its superclasses (excluding RealmObject's own). */
    static Field[] fields(Class<?> clazz) {
        Field[] cached = FIELDS.get(clazz);
        if (cached != null) return cached;
        List<Field> out = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                field.setAccessible(true);
                out.add(field);
            }
        }
        cached = out.toArray(new Field[0]);
        FIELDS.put(clazz, cached);
        return cached;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(List<Object> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) return i;
        }
        return -1;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }
}
