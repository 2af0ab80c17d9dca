/*
 * Immutable value object holding service endpoint URLs, a log level and a feature map, any of
 * which may be null. copy builds a new instance field by field, taking each value from an existing
 * config or from the arguments according to a bit mask. equals, hashCode and toString all walk the
 * same nine fields in the same order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    public final String eventServiceUrl;
    public final String clientServiceUrl;
    public final String predictServiceUrl;
    public final String mobileEngageV2ServiceUrl;
    public final String deepLinkServiceUrl;
    public final String inboxServiceUrl;
    public final String messageInboxServiceUrl;
    public final LogLevel logLevel;
    public final Map features;

    public RemoteConfig() {
        // Every field is null in this default config, so any two such configs are equal and hash
        // to 0.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (LogLevel) null, (Map) null);
    }

    public RemoteConfig(String eventServiceUrl, String clientServiceUrl, String predictServiceUrl, String mobileEngageV2ServiceUrl, String deepLinkServiceUrl, String inboxServiceUrl, String messageInboxServiceUrl, LogLevel logLevel, Map features) {
        this.eventServiceUrl = eventServiceUrl;
        this.clientServiceUrl = clientServiceUrl;
        this.predictServiceUrl = predictServiceUrl;
        this.mobileEngageV2ServiceUrl = mobileEngageV2ServiceUrl;
        this.deepLinkServiceUrl = deepLinkServiceUrl;
        this.inboxServiceUrl = inboxServiceUrl;
        this.messageInboxServiceUrl = messageInboxServiceUrl;
        this.logLevel = logLevel;
        this.features = features;
    }

    // Each set bit in the mask takes the value from the source config instead of the argument.
    public static RemoteConfig copy(RemoteConfig source, String eventServiceUrl, String clientServiceUrl, String predictServiceUrl, String mobileEngageV2ServiceUrl, String deepLinkServiceUrl, String inboxServiceUrl, String messageInboxServiceUrl, LogLevel logLevel, HashMap features, int mask) {
        // The mask bits run 1, 2, 4 up to 256 in constructor order. With mask 5 (1 + 4), the event
        // and predict URLs come from source and the other seven from the arguments. Mask 0 takes
        // everything from the arguments, and 511 reproduces source.
        String newEventServiceUrl = (mask & 1) != 0 ? source.eventServiceUrl : eventServiceUrl;
        String newClientServiceUrl = (mask & 2) != 0 ? source.clientServiceUrl : clientServiceUrl;
        String newPredictServiceUrl = (mask & 4) != 0 ? source.predictServiceUrl : predictServiceUrl;
        String newMobileEngageV2ServiceUrl = (mask & 8) != 0 ? source.mobileEngageV2ServiceUrl : mobileEngageV2ServiceUrl;
        String newDeepLinkServiceUrl = (mask & 16) != 0 ? source.deepLinkServiceUrl : deepLinkServiceUrl;
        String newInboxServiceUrl = (mask & 32) != 0 ? source.inboxServiceUrl : inboxServiceUrl;
        String newMessageInboxServiceUrl = (mask & 64) != 0 ? source.messageInboxServiceUrl : messageInboxServiceUrl;
        LogLevel newLogLevel = (mask & 128) != 0 ? source.logLevel : logLevel;
        // The chosen map is passed on as is, so the copy and its origin hold the same map object.
        Map newFeatures = (mask & 256) != 0 ? source.features : features;
        return new RemoteConfig(newEventServiceUrl, newClientServiceUrl, newPredictServiceUrl, newMobileEngageV2ServiceUrl, newDeepLinkServiceUrl, newInboxServiceUrl, newMessageInboxServiceUrl, newLogLevel, newFeatures);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof RemoteConfig)) {
            return false;
        }
        RemoteConfig config = (RemoteConfig) other;
        if (!NullSafeEquality.equal(this.eventServiceUrl, config.eventServiceUrl)) {
            return false;
        }
        if (!NullSafeEquality.equal(this.clientServiceUrl, config.clientServiceUrl)) {
            return false;
        }
        if (!NullSafeEquality.equal(this.predictServiceUrl, config.predictServiceUrl)) {
            return false;
        }
        if (!NullSafeEquality.equal(this.mobileEngageV2ServiceUrl, config.mobileEngageV2ServiceUrl)) {
            return false;
        }
        if (!NullSafeEquality.equal(this.deepLinkServiceUrl, config.deepLinkServiceUrl)) {
            return false;
        }
        if (!NullSafeEquality.equal(this.inboxServiceUrl, config.inboxServiceUrl)) {
            return false;
        }
        if (!NullSafeEquality.equal(this.messageInboxServiceUrl, config.messageInboxServiceUrl)) {
            return false;
        }
        // logLevel is compared by reference, while the other eight fields go through the null-safe
        // check.
        if (this.logLevel != config.logLevel) {
            return false;
        }
        if (!NullSafeEquality.equal(this.features, config.features)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0, and each step multiplies by 31 before adding, so equal values
        // placed in different fields generally hash differently. Configs that equals accepts
        // produce the same hash.
        int result = eventServiceUrl == null ? 0 : eventServiceUrl.hashCode();
        result = result * 31 + (clientServiceUrl == null ? 0 : clientServiceUrl.hashCode());
        result = result * 31 + (predictServiceUrl == null ? 0 : predictServiceUrl.hashCode());
        result = result * 31 + (mobileEngageV2ServiceUrl == null ? 0 : mobileEngageV2ServiceUrl.hashCode());
        result = result * 31 + (deepLinkServiceUrl == null ? 0 : deepLinkServiceUrl.hashCode());
        result = result * 31 + (inboxServiceUrl == null ? 0 : inboxServiceUrl.hashCode());
        result = result * 31 + (messageInboxServiceUrl == null ? 0 : messageInboxServiceUrl.hashCode());
        result = result * 31 + (logLevel == null ? 0 : logLevel.hashCode());
        return result * 31 + (features == null ? 0 : features.hashCode());
    }

    @Override
    public final String toString() {
        // The text is built in pieces: labels and values alternate across startBuilder and each
        // appendAll call, so the argument order must be kept for each label to precede its own
        // value.
        StringBuilder builder = TextHelpers.startBuilder("RemoteConfig(eventServiceUrl=", this.eventServiceUrl, ", clientServiceUrl=", this.clientServiceUrl,
                ", predictServiceUrl=");
        CommonHelpers.appendAll(builder, this.predictServiceUrl, ", mobileEngageV2ServiceUrl=", this.mobileEngageV2ServiceUrl, ", deepLinkServiceUrl=");
        CommonHelpers.appendAll(builder, this.deepLinkServiceUrl, ", inboxServiceUrl=", this.inboxServiceUrl, ", messageInboxServiceUrl=");
        return builder.append(this.messageInboxServiceUrl).append(", logLevel=").append(this.logLevel).append(", features=").append(this.features).append(")").toString();
    }
}
