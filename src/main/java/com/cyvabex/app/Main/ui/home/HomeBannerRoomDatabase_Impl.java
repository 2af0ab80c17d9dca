/*
 * Supplies the concrete HomeBannerRoomDatabase. It provides an open delegate from
 * HomeBannerOpenDelegate, an invalidation tracker and a clear operation covering only
 * homebanner_table, a converter map giving HomeBannerDao an empty list, and no auto-migrations.
 * homeBannerDao creates the DAO lazily with double-checked locking on this instance. The volatile
 * field lets other threads see the DAO once it is assigned.
 */
package com.cyvabex.app.Main.ui.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DeviceInfo;
import unnamed.HomeBannerOpenDelegate;
import unnamed.ef7;
import unnamed.ha4;
import unnamed.mw;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeBannerRoomDatabase_Impl extends HomeBannerRoomDatabase {
  // Written only inside the synchronized block of homeBannerDao.
  private volatile HomeBannerDao _bannerDao;

  @Override
  public ef7 createOpenDelegate() {
    final ef7 _openDelegate = new HomeBannerOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  public ha4 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are registered, so homebanner_table is the only table tracked.
    return new ha4(this, _shadowTablesMap, _viewTables, "homebanner_table");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "homebanner_table");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeBannerDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends mw>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends mw>> _autoMigrationSpecsSet = new HashSet<Class<? extends mw>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Object> getAutoMigrations(
      final Map<Class<? extends mw>, mw> autoMigrationSpecsMap) {
    // Each call returns a new empty list, matching the empty set of auto-migration specs.
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  @Override
  public HomeBannerDao homeBannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          // The DAO is a DeviceInfo built with this database. The unsynchronized check above skips
          // the lock once the DAO exists, and the check inside the lock keeps two threads from
          // each creating one.
          _bannerDao = new DeviceInfo(28, this);
        }
        return _bannerDao;
      }
    }
  }
}
