// Stand-in for Realm's RealmObject: base class of the model classes. Remembers the in-memory
// store that holds it so deleteFromRealm can remove the stored instance.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Set by RealmStore when this instance is added to a table. Not a model field. */
    transient RealmStore realmStore;

    /** Removes this stored object from its realm. Must run inside a transaction. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null || !store.remove(this)) {
            throw new IllegalStateException("Object is not stored in a Realm, so it cannot be removed");
        }
    }
}
