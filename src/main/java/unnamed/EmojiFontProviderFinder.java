/*
 * Finds a content provider from a system app that answers the emoji font loading intent and wraps
 * it in a font loader config. It scans the resolved providers in order, keeps the first one that
 * qualifies, reads that package's signatures, and builds a FontRequest from the provider
 * authority, package name, a fixed query and those signatures.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class EmojiFontProviderFinder {
    public static SimpleWrapper findProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Preconditions3.checkNotNull("Package manager required to locate emoji font provider", packageManager);
        ProviderInfo providerInfo = null;
        List<ResolveInfo> queryIntentContentProviders = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        Iterator<ResolveInfo> it = queryIntentContentProviders.iterator();
        // The loop stops at the first match, so when several system providers exist, the one the
        // package manager lists first wins.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ResolveInfo next = it.next();
            ProviderInfo providerInfo2 = next.providerInfo;
            if (providerInfo2 != null) {
                ApplicationInfo applicationInfo = providerInfo2.applicationInfo;
                // only providers from system apps are accepted
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = next.providerInfo;
                    break;
                }
            }
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                ArrayList arrayList = new ArrayList();
                // Each signature of the provider's package is converted to its byte form.
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                // All signatures go into one inner list, so the request carries a single
                // certificate set that holds every signature.
                List certificates = Collections.singletonList(arrayList);
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // Finding no qualifying provider, or the caught missing-package case, leaves fontRequest
        // null, so the method returns null.
        if (fontRequest != null) {
            return new SimpleWrapper(new FontLoaderConfig(context, fontRequest));
        }
        return null;
    }
}
