// Stand-in for Realm: a handle on the in-memory RealmStore named by its configuration (every
// instance for the same name sees the same data). Transactions run at once on the calling thread;
// their onSuccess / onError callbacks are posted to the calling thread's Looper (run straight away
// when the thread has none).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Realm {

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Nothing to set up in memory. */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return getInstance(RealmConfiguration.defaultConfiguration());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.forName(configuration.getName()));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Adds a new instance (no-argument constructor) to the store and returns it. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz);
    }

    /** Upsert by the @PrimaryKey field, cascading into links and RealmList fields. */
    public void insertOrUpdate(RealmModel object) {
        store.insertOrUpdate(object);
    }

    public void executeTransactionAsync(final Transaction transaction,
                                        final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        final Throwable failure = store.runTransaction(transaction, new Realm(store));
        Runnable callback = failure == null ? onSuccess::onSuccess : () -> onError.onError(failure);
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(callback);
        } else {
            callback.run();
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
