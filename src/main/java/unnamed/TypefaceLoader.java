/*
 * Builds Typeface objects with the platform Font, FontFamily and CustomFallbackBuilder classes,
 * from font info entries, provider-described families or font resources. In createFromResources, a
 * provider entry first tries a system family name, then a cached typeface. Failing those, it
 * fetches in one of three ways: blocking, blocking with a timeout, or asynchronously with requests
 * for one cache key coalesced under FontFetcher.LOCK. A resource family is assembled font by font.
 * Non-null results are stored in fontCache under createCacheKey, and successful typefaces reach
 * callbacks through the main looper.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
  public static final Factory cache;
  public static final BoundedCache fontCache;

  public static Typeface createFromFontInfo(Context context, FontInfoEntry[] infos, int i) {
    // The trace section is closed in finally, so it ends on every return or exception.
    Trace.beginSection(TraceNames.section("TypefaceCompat.createFromFontInfo"));
    try {
      Factory factory = cache;
      factory.getClass();
      ContentResolver contentResolver = context.getContentResolver();
      Typeface typeface = null;
      try {
        // A null family, or any exception while building the family or choosing the style, leaves
        // the result null.
        FontFamily fontFamily = Factory.createFamily(infos, contentResolver);
        if (fontFamily != null) {
          // The font closest to style i supplies the style of the built typeface.
          Font font = Factory.findClosestFont(fontFamily, i);
          typeface =
              new Typeface.CustomFallbackBuilder(fontFamily).setStyle(font.getStyle()).build();
        }
      } catch (Exception unused) {
      }
      return typeface;
    } finally {
      Trace.endSection();
    }
  }

  public static Typeface createFromResources(
      Context context,
      FontFamilyEntry family,
      Resources resources,
      int i,
      String path,
      int i2,
      int i3,
      FontCallback callback,
      boolean blocking) {
    Typeface typeface;
    if (family instanceof ProviderFontEntry) {
      ProviderFontEntry provInfo = (ProviderFontEntry) family;
      String familyName = provInfo.systemFamilyName;
      // A looked-up face that equals the plain default typeface is dropped, so the default is not
      // returned as if it were the named family.
      if (familyName != null && !familyName.isEmpty()) {
        typeface = Typeface.create(familyName, 0);
        Typeface defaultPlain = Typeface.create(Typeface.DEFAULT, 0);
        if (typeface != null && typeface.equals(defaultPlain)) {
          typeface = null;
        }
      } else {
        typeface = null;
      }
      if (typeface != null) {
        if (callback != null) {
          Handler handler = new Handler(Looper.getMainLooper());
          // The found typeface is posted to the callback on the main looper and also returned at
          // once.
          handler.post(new TaggedRunnable(17, callback, typeface));
        }
        return typeface;
      }

      // When blocking is set, the entry's fetchStrategy decides, with 0 meaning a blocking fetch.
      // When it is not set, fetching blocks only if there is no callback. For example, blocking
      // false with a null callback gives a blocking fetch with timeout -1.
      boolean fetchBlocking = blocking
          ? provInfo.fetchStrategy == 0
          : callback == null;
      // A timeout of -1 sends the blocking branch to fetchSync instead of the timed future.
      int timeout = blocking ? provInfo.timeoutMs : -1;
      Handler handler = new Handler(Looper.getMainLooper());
      NotificationPayload payload = new NotificationPayload(16, false);
      payload.payload = callback;
      // The payload carries the callback, and the executor posts through the main-looper handler.
      // The launcher combines them to deliver fetch results or errors.
      CallbackExecutor executor = new CallbackExecutor(handler, 2);
      FontQuery primaryReq = provInfo.request;
      FontQuery fallbackReq = provInfo.fallbackRequest;
      List requestList;
      // The list holds the primary request, then the fallback; requireNonNull throws if either is
      // null.
      if (fallbackReq != null) {
        requestList = Collections.unmodifiableList(
            new ArrayList(2) {
              {
                Object[] reqs = {primaryReq, fallbackReq};
                for (int idx = 0; idx < 2; idx++) {
                  Object item = reqs[idx];
                  Objects.requireNonNull(item);
                  add(item);
                }
              }
            });
      } else {
        requestList = Collections.unmodifiableList(new ArrayList(1) {
          {
            Object[] reqs = {primaryReq};
            Object item = reqs[0];
            Objects.requireNonNull(item);
            add(item);
          }
        });
      }
      ActivityLauncher launcher = new ActivityLauncher(payload, executor, 16, false);

      if (fetchBlocking) {
        // Blocking fetches take exactly one request, so a fallback here makes the call fail.
        if (requestList.size() > 1) {
          Checks2.fail("Fallbacks with blocking fetches are not supported for performance reasons");
          return null;
        }
        FontQuery theReq = (FontQuery) requestList.get(0);
        String cacheKey = FontFetcher.keyFor(i3, Collections.unmodifiableList(new ArrayList(1) {
          {
            Object[] reqs = {theReq};
            Object item = reqs[0];
            Objects.requireNonNull(item);
            add(item);
          }
        }));
        // A cached typeface is delivered through the executor and returned without fetching.
        Typeface cached = (Typeface) FontFetcher.typefaceCache.get(cacheKey);
        if (cached != null) {
          executor.execute(new ResultRunnable(2, payload, cached));
          typeface = cached;
        } else if (timeout == -1) {
          FetchResult result = FontFetcher.fetchSync(cacheKey, context, Collections.unmodifiableList(new ArrayList(1) {
            {
              Object[] reqs = {theReq};
              Object item = reqs[0];
              Objects.requireNonNull(item);
              add(item);
            }
          }), i3);
          launcher.deliver(result);
          typeface = result.typeface;
        } else {
          FetchCallable fetch = new FetchCallable(cacheKey, context, theReq, i3, 0);
          try {
            Future fetchFuture = FontFetcher.executor.submit(fetch);
            Object fetched;
            try {
              // Waits up to timeout milliseconds. A timeout is turned into InterruptedException,
              // so it and a real interruption reach the same handler below; an execution failure
              // is rethrown as RuntimeException.
              fetched = fetchFuture.get(timeout, TimeUnit.MILLISECONDS);
            } catch (ExecutionException ex) {
              throw new RuntimeException(ex);
            } catch (InterruptedException ex) {
              throw ex;
            } catch (TimeoutException ex) {
              throw new InterruptedException("timeout");
            }
            FetchResult result = (FetchResult) fetched;
            launcher.deliver(result);
            typeface = result.typeface;
          } catch (InterruptedException ex) {
            CallbackExecutor replyExecutor = (CallbackExecutor) launcher.executor;
            NotificationPayload t = (NotificationPayload) launcher.holder;
            // Both timeout and interruption are reported as error -3 through the launcher's
            // executor.
            replyExecutor.execute(new ErrorRunnable(-3, 2, t));
          }
        }
      } else {
        // Async fallback chaining
        String cacheKey = FontFetcher.keyFor(i3, requestList);
        Typeface cached = (Typeface) FontFetcher.typefaceCache.get(cacheKey);
        if (cached != null) {
          executor.execute(new ResultRunnable(2, payload, cached));
          typeface = cached;
        } else {
          Edge lc = new Edge(1, launcher);
          Object fontRequestLock;
          fontRequestLock = FontFetcher.LOCK;
          // Under the lock, a key already in pendingRequests means a fetch is in flight: this
          // call's listener joins that list and null is returned. Otherwise a new list holding
          // this listener is registered and this call starts the fetch, so concurrent calls for
          // one key share a single fetch.
          synchronized (fontRequestLock) {
            RequestMap currentRequests = FontFetcher.pendingRequests;
            ArrayList inner = (ArrayList) currentRequests.get(cacheKey);
            if (inner != null) {
              // already in-flight
              inner.add(lc);
              return null;
            }
            ArrayList listeners = new ArrayList();
            listeners.add(lc);
            currentRequests.put(cacheKey, listeners);
            // not in flight
          }
          FetchCallable fetch = new FetchCallable(cacheKey, context, requestList, i3, 1);
          ThreadPoolExecutor threadPool = FontFetcher.executor;
          Edge fetchDone = new Edge(2, cacheKey);
          Handler localHandler;
          // Replies go to the calling thread's looper when it has one, otherwise to the main
          // looper, because new Handler() needs a looper on the current thread.
          if (Looper.myLooper() == null) {
            localHandler = new Handler(Looper.getMainLooper());
          } else {
            localHandler = new Handler();
          }
          // The job carries the fetch, the completion consumer keyed by cacheKey and the reply
          // handler, and runs on the FontFetcher pool.
          ReplyTask job = new ReplyTask();
          job.callable = fetch;
          job.consumer = fetchDone;
          job.handler = localHandler;
          threadPool.execute(job);
        }
      }
    } else {
      ResourceFontFamily familyEntry = (ResourceFontFamily) family;
      Typeface typeface2 = null;
      try {
        FontFamily.Builder builder = null;
        // Each resource file becomes a Font with its weight, slant 1 for italic, TTC index and
        // variation settings. The first loaded font starts the family builder, and later ones are
        // added to it.
        for (ResourceFontFile entry : familyEntry.entries) {
          try {
            Font font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight)
                .setSlant(entry.italic ? 1 : 0).setTtcIndex(entry.ttcIndex)
                .setFontVariationSettings(entry.variationSettings).build();
            if (builder == null) {
              builder = new FontFamily.Builder(font);
            } else {
              builder.addFont(font);
            }
          } catch (IOException e) {
            // Fonts that fail to load are skipped.
          }
        }
        // If no font loaded, builder stays null and so does the result; otherwise the style comes
        // from the font closest to i3.
        if (builder != null) {
          FontFamily fontFamily = builder.build();
          typeface2 = new Typeface.CustomFallbackBuilder(fontFamily)
              .setStyle(Factory.findClosestFont(fontFamily, i3).getStyle())
              .build();
        }
      } catch (Exception e) {
      }
      // A built typeface is posted to the callback on the main looper, while a failure is reported
      // immediately with onFailure(-3) on the calling thread.
      if (callback != null) {
        if (typeface2 != null) {
          Handler typeface2Handler = new Handler(Looper.getMainLooper());
          typeface2Handler.post(new TaggedRunnable(17, callback, typeface2));
        } else {
          callback.onFailure(-3);
        }
      }
      typeface = typeface2;
    }
    if (typeface != null) {
      // Only non-null results are cached, under a key built from the resources, i, path, i2 and
      // i3.
      fontCache.put(createCacheKey(resources, i, path, i2, i3), typeface);
    }
    return typeface;
  }

  public static Typeface createFromResourceId(Resources res, int id, String file, int fontStyle, int desiredStyle) {
    cache.getClass();
    Typeface ret = null;
    try {
      // Builds a one-font family from the resource id and takes its style from that font; any
      // exception returns null before caching.
      Font font = new Font.Builder(res, id).build();
      FontFamily family =
          new FontFamily.Builder(font).build();
      ret = new Typeface.CustomFallbackBuilder(family)
          .setStyle(font.getStyle())
          .build();
    } catch (Exception e) {
      return null;
    }
    if (ret != null) {
      String key = createCacheKey(res, id, file, fontStyle, desiredStyle);
      fontCache.put(key, ret);
    }
    return ret;
  }

  public static String createCacheKey(Resources resources, int i, String path, int i2, int i3) {
    // The parts are joined with hyphens in the order package, path, i2, i, i3. For example,
    // package "app", path "res/font/a.ttf", i2 0, i 5 and i3 400 give
    // "app-res/font/a.ttf-0-5-400".
    return resources.getResourcePackageName(i) + "-" + path + "-" + i2 + "-" + i + "-" + i3;
  }

  static {
    // The trace section wraps creation of the shared factory and of the fontCache used by
    // createFromResources and createFromResourceId.
    Trace.beginSection(TraceNames.section("TypefaceCompat static init"));
    Factory factory = new Factory(20);
    new ConcurrentHashMap();
    cache = factory;
    fontCache = new BoundedCache(16);
    Trace.endSection();
  }
}
