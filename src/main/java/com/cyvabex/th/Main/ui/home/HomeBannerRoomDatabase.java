/*
 * Declares a Room database that holds only HomeBanner rows, with the item-list converter
 * registered. It hands out one shared instance along with the one-thread executor the repository
 * uses for writes. At version 8 with destructive fallback, a version change that has no migration
 * drops the stored banners and recreates the tables.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Tools.HomePageBannerItemTypeConverter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {HomeBanner.class}, version = 8, exportSchema = false)
@TypeConverters({HomePageBannerItemTypeConverter.class})

public abstract class HomeBannerRoomDatabase extends RoomDatabase {

    //DAO
    public abstract HomeBannerDao homeBannerDao();

    private static final String DATABASE_NAME = "homebanner_database";

    // volatile so the double-checked locking in getDatabase makes a fully built instance visible
    // to other threads.
    private static volatile HomeBannerRoomDatabase homeBannerRoomInstance;

    // A single thread makes queued writes run one at a time, in the order they were submitted.
    private static final int NUMBER_OF_THREADS = 1;

    //Building a thread pool to run queries on a separate thread
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /***
     * Singleton pattern.
     * Returns instance of the database.
     *
     * @param context App Context
     * @return Database
     */
    static HomeBannerRoomDatabase getDatabase(final Context context) {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads from each building a database.
        if (homeBannerRoomInstance == null) {
            synchronized (HomeBannerRoomDatabase.class) {
                if (homeBannerRoomInstance == null) {
                    // Built from the application context, so the shared instance does not hold on
                    // to the context that first asked for it.
                    homeBannerRoomInstance = Room.databaseBuilder(context.getApplicationContext(),
                            HomeBannerRoomDatabase.class,
                            DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return homeBannerRoomInstance;
    }
}
