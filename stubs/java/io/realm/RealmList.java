// Stand-in for Realm's RealmList: a plain ArrayList. RealmStore.upsert cascades into fields of
// this type (elements that are RealmModels are upserted / inserted too).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }
}
