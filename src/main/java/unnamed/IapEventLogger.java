/*
 * Logs in-app purchase events by setting up a billing wrapper for client version 3 or 4, then
 * later reporting and clearing the purchases that wrapper collected. queryInAppPurchases picks the
 * wrapper and hands it a query task. flushEvents reads the same wrapper's purchase and
 * subscription maps, passes them to PurchaseEventReporter and then empties them. A step is skipped
 * when its class is listed in CrashGuard.disabledTargets, and guarded failures are reported to
 * CrashGuard instead of being thrown. The static initialized flag is shared by all callers.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IapEventLogger {

    public static final IapEventLogger instance;
    public static final AtomicBoolean initialized;

    public static final synchronized void queryInAppPurchases(Context context, int clientVersion) {
        Set disabled = CrashGuard.disabledTargets;
        if (disabled.contains(IapEventLogger.class)) {
            return;
        }
        try {
            Object object = null;
            // For version 0, throw null raises a NullPointerException. The outer catch reports it
            // to CrashGuard, so the call has no other effect.
            if (clientVersion == 0) throw null;
            AtomicBoolean atomicBoolean = initialized;
            // Once initialized is true, every later call returns here. This method sets the flag
            // only when no wrapper could be obtained.
            if (atomicBoolean.get()) {
                return;
            }
            ValueHolder holder = new ValueHolder();
            if (clientVersion == 3) {
                // The legacy wrapper's instance is read under its LOCK and, if it is missing or
                // unreadable, created through ProviderHub, so the read and the creation happen as
                // one step.
                synchronized (LegacyBillingWrapper.LOCK) {
                    if (!disabled.contains(LegacyBillingWrapper.class)) {
                        try {
                            object = LegacyBillingWrapper.instance;
                        } catch (Throwable t) {
                            CrashGuard.report(t, LegacyBillingWrapper.class);
                        }
                    }
                    if (object == null) {
                        object = ProviderHub.create(context);
                    }
                }
                holder.value = object;
            } else if (clientVersion == 4) {
                BillingWrapperFactory factory = BillingWrapper.FACTORY;
                // Version 4 does the same under the factory's monitor, creating a BillingWrapper
                // through the factory when none exists.
                synchronized (factory) {
                    if (!disabled.contains(BillingWrapper.class)) {
                        try {
                            object = BillingWrapper.instance;
                        } catch (Throwable t) {
                            CrashGuard.report(t, BillingWrapper.class);
                        }
                    }
                    if (object == null) {
                        object = factory.create(context);
                    }
                }
                holder.value = object;
            }
            // Reached for any version other than 3 or 4, or when creation returned null. Setting
            // initialized then stops every later call at the check above.
            if (holder.value == null) {
                atomicBoolean.set(true);
                return;
            }
            if (FeatureGate.isEnabled(Feature.AndroidIAPSubscriptionAutoLogging)) {
                SubscriptionLoggingConfig config = SubscriptionLoggingConfig.INSTANCE;
                boolean subscriptionLogging = false;
                // If the config class is disabled or reading the flag throws, subscription logging
                // counts as off.
                if (!disabled.contains(SubscriptionLoggingConfig.class)) {
                    try {
                        subscriptionLogging = SubscriptionLoggingConfig.enabled;
                    } catch (Throwable t) {
                        CrashGuard.report(t, SubscriptionLoggingConfig.class);
                    }
                }
                // When subscription logging is off, or for version 3, the DeferredTask runs.
                // Version 4 with the flag on, and any call with the feature gate off, reach the
                // PurchaseQueryTask below instead.
                if (!subscriptionLogging || clientVersion == 3) {
                    TaskExecutor executor = (TaskExecutor) holder.value;
                    executor.execute(PurchaseType.INAPP, new DeferredTask(holder, clientVersion, context, 6));
                    return;
                }
            }
            ((TaskExecutor) holder.value).execute(PurchaseType.INAPP, new PurchaseQueryTask(clientVersion, 0, context));
        } catch (Throwable t) {
            CrashGuard.report(t, IapEventLogger.class);
        }
    }

    /**
     * Reports the purchases and subscriptions the wrapper for the given client version has
     * gathered, labelled with tag. It then clears those maps so the same entries are not passed
     * again on the next flush.
     */
    public final void flushEvents(int clientVersion, String tag) {
        Set disabled = CrashGuard.disabledTargets;
        if (disabled.contains(this)) {
            return;
        }
        try {
            // the first launch is detected by the missing launch marker in the cache
            boolean firstLaunch = false;
            if (!disabled.contains(PurchaseEventReporter.class)) {
                try {
                    firstLaunch = !AppContextProvider.getContext().getSharedPreferences("com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0).contains("APP_HAS_BEEN_LAUNCHED_KEY");
                } catch (Throwable t) {
                    CrashGuard.report(t, PurchaseEventReporter.class);
                }
            }
            // If the preferences read is skipped or throws, firstLaunch stays false, and neither
            // beginFirstLaunch nor finishFirstLaunch runs.
            if (firstLaunch) {
                PurchaseEventReporter.beginFirstLaunch();
            }
            if (clientVersion == 3) {
                // Legacy purchases are reported with false and subscriptions with true, both
                // against the same details map, and only then are both lists cleared.
                PurchaseEventReporter.report(LegacyBillingWrapper.getPurchases(), LegacyBillingWrapper.getDetails(), false, tag, clientVersion, firstLaunch);
                PurchaseEventReporter.report(LegacyBillingWrapper.getSubscriptions(), LegacyBillingWrapper.getDetails(), true, tag, clientVersion, firstLaunch);
                LegacyBillingWrapper.getPurchases().clear();
                LegacyBillingWrapper.getSubscriptions().clear();
            } else {
                BillingWrapperFactory factory = BillingWrapper.FACTORY;
                ConcurrentHashMap purchases = null;
                // Each BillingWrapper map is read in its own guarded block. A disabled class or a
                // failing read leaves that variable null, and the null is passed on to the
                // reporter.
                if (!disabled.contains(BillingWrapper.class)) {
                    try {
                        purchases = BillingWrapper.purchases;
                    } catch (Throwable t) {
                        CrashGuard.report(t, BillingWrapper.class);
                    }
                }
                ConcurrentHashMap details = null;
                if (!disabled.contains(BillingWrapper.class)) {
                    try {
                        details = BillingWrapper.details;
                    } catch (Throwable t) {
                        CrashGuard.report(t, BillingWrapper.class);
                    }
                }
                PurchaseEventReporter.report(purchases, details, false, tag, clientVersion, firstLaunch);
                ConcurrentHashMap subscriptions = null;
                if (!disabled.contains(BillingWrapper.class)) {
                    try {
                        subscriptions = BillingWrapper.subscriptions;
                    } catch (Throwable t) {
                        CrashGuard.report(t, BillingWrapper.class);
                    }
                }
                ConcurrentHashMap subscriptionDetails = null;
                if (!disabled.contains(BillingWrapper.class)) {
                    try {
                        // Subscriptions are reported against the same details map as purchases.
                        subscriptionDetails = BillingWrapper.details;
                    } catch (Throwable t) {
                        CrashGuard.report(t, BillingWrapper.class);
                    }
                }
                PurchaseEventReporter.report(subscriptions, subscriptionDetails, true, tag, clientVersion, firstLaunch);
                ConcurrentHashMap purchasesToClear = null;
                if (!disabled.contains(BillingWrapper.class)) {
                    try {
                        purchasesToClear = BillingWrapper.purchases;
                    } catch (Throwable t) {
                        CrashGuard.report(t, BillingWrapper.class);
                    }
                }
                // If this map is null, clear throws a NullPointerException. The outer catch
                // reports it against this instance, and finishFirstLaunch is skipped.
                purchasesToClear.clear();
                ConcurrentHashMap subscriptionsToClear = null;
                if (!disabled.contains(BillingWrapper.class)) {
                    try {
                        subscriptionsToClear = BillingWrapper.subscriptions;
                    } catch (Throwable t) {
                        CrashGuard.report(t, BillingWrapper.class);
                    }
                }
                subscriptionsToClear.clear();
            }
            if (firstLaunch) {
                PurchaseEventReporter.finishFirstLaunch();
            }
        } catch (Throwable t) {
            CrashGuard.report(t, this);
        }
    }

    static {
        instance = new IapEventLogger();
        // The flag starts false, so the first queryInAppPurchases call goes on to set up a
        // wrapper.
        initialized = new AtomicBoolean(false);
    }

    public IapEventLogger() {
    }


}
