// Stand-in for Realm's RealmModel: the marker type that Realm.where / createObject /
// insertOrUpdate accept and that RealmStore treats as a link when cascading.
package io.realm;

public interface RealmModel {
}
