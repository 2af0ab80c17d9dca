/*
 * Logging task with two modes set by which constructor is used. Kind 0, built with the level
 * first, keeps recent DEBUG and INFO entries in the shared Value0.breadcrumbs list, formats
 * entries in debuggable apps, filters, then posts a kind 1 task to the dispatcher's handler. Kind
 * 1 builds a RecordEntity with a new id, the current time and merged data, and adds it to the log
 * repository. For ERROR entries it also attaches the breadcrumbs and then clears them, so kind 0
 * must run before kind 1 for an entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LogTask implements Runnable {
   public final int kind;

   public final Value0 logger;
   public final LogLevel level;
   public final KeyedData entry;
   public final String threadName;

   public LogTask(Value0 logger, KeyedData entry, LogLevel level, String threadName) {
      super();
      this.kind = 1;
      this.logger = logger;
      this.entry = entry;
      this.level = level;
      this.threadName = threadName;
   }

   public LogTask(LogLevel level, KeyedData entry, Value0 logger, String threadName) {
      super();
      this.kind = 0;
      this.level = level;
      this.entry = entry;
      this.logger = logger;
      this.threadName = threadName;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      // ERROR serves two roles: in kind 1 it marks entries that carry breadcrumbs, and in kind 0
      // it is the default minimum level.
      LogLevel minimumLevel = LogLevel.ERROR;
      String threadName = this.threadName;
      LogLevel level = this.level;
      KeyedData entry = this.entry;
      Value0 logger = this.logger;
      switch(kind) {
      case 1:
         LogTag breadcrumbs = Value0.breadcrumbs;
         Guard.notNull("TimestampProvider must not be null!", logger.timestampProvider);
         Guard.notNull("UuidProvider must not be null!", logger.uuidProvider);
         long timestamp = System.currentTimeMillis();
         String id = UuidProvider.newId();
         HashMap data = new HashMap<>();
         String type = entry.getKey();
         // Level and thread go in first, so entry data with the same keys overwrites them.
         NamedValue[] pairs = new NamedValue[2];
         pairs[0] = new NamedValue("level", level.name());
         pairs[1] = new NamedValue("thread", threadName);
         Map base = MapBuilder.mutableMapOf(pairs);
         base.putAll(entry.getData());
         Map extra;
         // Error entries carry the recent breadcrumbs along
         if (level == minimumLevel) {
            ArrayList list = new ArrayList<>(CollectionUtil.sizeOf(breadcrumbs));
            Iterator iterator = breadcrumbs.iterator();
            while (iterator.hasNext()) {
               list.add(TopicDataFormatter.format((KeyedData)iterator.next()));
            }
            extra = Collections.singletonMap("breadcrumbs", list);
         } else {
            extra = EmptyMapping.INSTANCE;
         }
         // Merged after the base map, so the breadcrumbs key replaces any breadcrumbs value in the
         // entry data.
         AbstractMap merged = new LinkedHashMap<>(base);
         merged.putAll(extra);
         data.putAll(merged);
         RecordEntity record = new RecordEntity(id, type, data, timestamp, Long.MAX_VALUE);
         logger.logRepository.add(record);
         // Clearing after the record is stored means the next error carries only crumbs gathered
         // since this one.
         if (level == minimumLevel) {
            breadcrumbs.clear();
         }
         break;
      case 0:
         if (level == LogLevel.DEBUG || level == LogLevel.INFO) {
            LogTag recent = Value0.breadcrumbs;
            // Removal happens only above 10 before adding to the front, so the list holds at most
            // 11 entries, newest first: at size 11 one is dropped, then one added.
            if (recent.size > 10) {
               recent.removeLast();
            }

            recent.addFirst(entry);
         }

         boolean debuggable;
         // ApplicationInfo.FLAG_DEBUGGABLE
         if ((logger.context.getApplicationInfo().flags & 2) != 0) {
            debuggable = true;
         } else {
            debuggable = false;
         }

         // Formatting happens only in debuggable apps, and only with verbose logging on or for a
         // crash event.
         if ((logger.verboseLogging || entry instanceof CrashEvent) && debuggable) {
            int ordinal = level.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal == 4) {
                           if (entry instanceof WrappedException) {
                              TopicDataFormatter.format(entry);
                           } else {
                              TopicDataFormatter.format(entry);
                           }
                        }
                     } else {
                        TopicDataFormatter.format(entry);
                     }
                  } else {
                     TopicDataFormatter.format(entry);
                  }
               } else {
                  TopicDataFormatter.format(entry);
               }
            } else {
               TopicDataFormatter.format(entry);
            }
         }

         // Crash events are never posted on to kind 1.
         if (!(entry instanceof CrashEvent)) {
            // App start entries skip the url and level filters below.
            if (!entry.getKey().equals("app:start")) {
               // Entries whose url data equals the logging endpoint are dropped here.
               if (NullSafety.areEqual(entry.getData().get("url"), "https://log-dealer.eservice.emarsys.net/v1/log")) {
                  return;
               }

               // A non-blank stored override replaces ERROR as threshold; a name that is no
               // LogLevel makes valueOf throw IllegalArgumentException.
               CharSequence stored = (CharSequence)logger.levelOverride.get();
               if (stored != null && !TextUtil.isBlank(stored)) {
                  minimumLevel = LogLevel.valueOf((String)logger.levelOverride.get());
               }

               // Entries whose level priority is below the threshold's priority are dropped here.
               if (level.priority < minimumLevel.priority) {
                  return;
               }
            }

            ((SdkHandler)logger.dispatcher.adapter.handler).post(new LogTask(logger, entry, level, threadName));
         }
      }

   }
}
