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

    /** Nothing to set up in memory; only checks the argument. */
    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
    }

    public static Realm getDefaultInstance() {
        return getInstance(RealmConfiguration.defaultConfiguration());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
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

    /** Without an OnError, a failure is rethrown where the callback would have run. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(final Transaction transaction,
                                        final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        final Throwable failure = store.runTransaction(transaction, new Realm(store));
        Runnable callback;
        if (failure == null) {
            if (onSuccess == null) return;
            callback = onSuccess::onSuccess;
        } else if (onError != null) {
            callback = () -> onError.onError(failure);
        } else {
            callback = () -> {
                if (failure instanceof RuntimeException) throw (RuntimeException) failure;
                if (failure instanceof Error) throw (Error) failure;
                throw new RuntimeException("Async transaction failed", failure);
            };
        }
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
