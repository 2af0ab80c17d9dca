/*
 * Factory that builds an SQLiteOpenHelperImpl from the configuration's a, b and c values, passed
 * in that order.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
   @Override
   public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
      return new SQLiteOpenHelperImpl(configuration.a, configuration.b, configuration.c);
   }
}
