package com.cyvabex.app.Main.ui.home;

import android.content.Context;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import unnamed.PassphraseProvider;
import unnamed.PathUtils;
import unnamed.bf7;
import unnamed.i68;
import unnamed.ve7;

public abstract class HomeBannerRoomDatabase extends bf7 {
    public abstract HomeBannerDao homeBannerDao();

    private static final String DATABASE_NAME = "homebanner_database";
    private static final int NUMBER_OF_THREADS = 1;

    // We are instantiating this class as a singleton
    private static volatile HomeBannerRoomDatabase homeBannerRoomInstance;

    /**
     * With one thread, tasks submitted here run one at a time, in submission order.
     */
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // Get instance
    public static HomeBannerRoomDatabase getDatabase(final Context context) throws NoSuchMethodException, InvocationTargetException {
        // Double-checked locking on a volatile field builds one database per process. Later calls
        // return it and ignore their context.
        if (homeBannerRoomInstance == null) {
            synchronized (HomeBannerRoomDatabase.class) {
                if (homeBannerRoomInstance == null) {
                    ////////////////////////////////////////
                    // BEGIN SQLCIPHER
                    ////////////////////////////////////////
                    // Load SQLCipher native libraries
                    System.loadLibrary("sqlcipher");

                    // Create or retrieve a passphrase for the database
                    byte[] passphrase = PassphraseProvider.getPassphrase(context);

                    // Error handler used while probing the existing database file
                    PathUtils tokenizer = new PathUtils(16);

                    // Check if the existing database can be opened with the passphrase
                    File dbFile = context.getDatabasePath(DATABASE_NAME);
                    // An existing file is opened read-only with the passphrase as a probe. Any
                    // exception deletes the file, and the banners stored there are lost before
                    // Room recreates it.
                    if (dbFile.exists()) {
                        String path = dbFile.getAbsolutePath();

                        try {
                            // Attempt to open as encrypted
                            SQLiteDatabase opened = SQLiteDatabase.openDatabase(path, passphrase, null, SQLiteDatabase.OPEN_READONLY, tokenizer);
                            // If it opens without error, it's already encrypted or uninitialized
                            opened.close();
                        } catch (Exception e) {
                            // If it fails, delete the file.
                            context.deleteDatabase(DATABASE_NAME);
                        }
                    }

                    // Create SupportOpenHelperFactory with SQLCipher passphrase
                    final SupportOpenHelperFactory factory = new SupportOpenHelperFactory(passphrase);



                    ////////////////////////////////////////
                    // END SQLCIPHER
                    ////////////////////////////////////////
                    Context applicationContext = context.getApplicationContext();
                    if (i68.t(DATABASE_NAME)) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    ve7 builder = new ve7(applicationContext);
                    builder.g = factory;
                    builder.l = false;
                    builder.m = true;
                    // The cast relies on the builder producing the HomeBannerRoomDatabase_Impl
                    // subclass.
                    homeBannerRoomInstance = (HomeBannerRoomDatabase) builder.a();
                }
            }
        }
        return homeBannerRoomInstance;
    }
}
