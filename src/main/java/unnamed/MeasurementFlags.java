/*
 * Declares measurement collection flags on a FlagBuilder when the class loads. Only the
 * last-deep-link campaign flag is kept, and isEnabled reports its current boolean.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements CollectionFlags {
    public static final FlagValue lastDeepLinkCampaignFlag;

    static {
        Uri uri = UriProvider.getUri();
        FlagBuilder flagBuilder = new FlagBuilder(uri, true, true);
        flagBuilder.addBooleanFlag("measurement.sdk.collection.enable_extend_user_property_size", true);
        // Defaults to false when no other value is supplied for this flag.
        lastDeepLinkCampaignFlag = flagBuilder.addBooleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        flagBuilder.addLongFlag(0L, "measurement.id.sdk.collection.last_deep_link_referrer2");
    }

    @Override // unnamed.CollectionFlags
    public final boolean isEnabled() {
        return (Boolean) lastDeepLinkCampaignFlag.get();
    }
}
