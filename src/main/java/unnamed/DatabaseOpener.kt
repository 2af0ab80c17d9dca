/*
 * Gives access to a SupportSQLiteOpenHelper, which is the androidx entry point for SQLite database
 * connections.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper

interface DatabaseOpener {
    val openHelper: SupportSQLiteOpenHelper
}
