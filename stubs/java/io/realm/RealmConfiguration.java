// Stand-in for Realm's RealmConfiguration: only carries the realm name, which selects the
// in-memory store. Modules and the migration flag are accepted and ignored.
package io.realm;

public class RealmConfiguration {
    /** Name used by Realm.getDefaultInstance() and by a Builder without name(). */
    static final String DEFAULT_NAME = "default.realm";

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    static RealmConfiguration defaultConfiguration() {
        return new RealmConfiguration(DEFAULT_NAME);
    }

    public static class Builder {
        private String name = DEFAULT_NAME;

        public Builder() {
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /** No migrations exist in memory: just returns the builder. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /** Schema modules are not checked by the stand-in. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
