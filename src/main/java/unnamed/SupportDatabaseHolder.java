/*
 * Adapts a SQLite open helper stored in a payload to TransactionRunner. Each withTransaction call
 * wraps the writable database and passes a RoomTransactionRunner over it to the body, together
 * with the caller's continuation.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;

/**
 * Runs transaction bodies against the writable database of the wrapped
 * {@link SupportSQLiteOpenHelper}.
 */
public final class SupportDatabaseHolder implements TransactionRunner {
  public final NotificationPayload holder;

  public SupportDatabaseHolder(NotificationPayload holder) {
    this.holder = holder;
  }

  @Override
  public void close() throws IOException {
    ((SupportSQLiteOpenHelper) holder.payload).close();
  }

  @Override
  public Object withTransaction(boolean inTransaction, SuspendBiFunction body, Continuation continuation) {
    SupportSQLiteOpenHelper helper = (SupportSQLiteOpenHelper) holder.payload;
    helper.getDatabaseName();
    // The first getWritableDatabase call can create or open the database file, so it can run the
    // helper's setup.
    SqliteDatabaseWrapper db = new SqliteDatabaseWrapper(helper.getWritableDatabase());
    return body.invoke(new RoomTransactionRunner(db), continuation);
  }
}
