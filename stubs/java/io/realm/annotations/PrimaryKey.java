// Stand-in for Realm's @PrimaryKey: marks the field that RealmStore uses as the upsert key in
// Realm.insertOrUpdate. FIELD target + runtime retention, so Kotlin puts it on the backing field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
