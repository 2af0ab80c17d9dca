/*
 * Builds RequestInfo objects for four calls: client events, geofences, contact and device update.
 * Every method first resolves the application code through getAppId. It then fills a
 * RequestBuilder, created from an API key and secret, with a URL, a method code and, where needed,
 * a body or headers before calling build. Event URLs start from the base URL provider, while the
 * other three start from the geo provider.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PushRequestFactory {

    public final UrlProvider geoBaseUrlProvider;
    public final UrlProvider baseUrlProvider;
    public final RequestExecutor requestExecutor;
    public final SdkConfig appConfig;

    public PushRequestFactory(
            SdkConfig appConfig,
            UrlProvider geoBaseUrlProvider,
            UrlProvider baseUrlProvider,
            UrlProvider predictBaseUrlProvider,
            RequestExecutor requestExecutor) {

        this.appConfig = appConfig;
        this.geoBaseUrlProvider = geoBaseUrlProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.requestExecutor = requestExecutor;
    }


    public final String getAppId() {
        SdkConfig config = this.appConfig;
        // Returns the app code only when it is present and not blank; otherwise the message goes
        // to Checks.fail and, if that call returns, the result is null.
        if (config.appCode != null && !StringUtils.isBlank(config.appCode)) {
            return config.appCode;
        }
        Checks.fail("Application Code must not be null!");
        return null;
    }

    public final RequestInfo createEventRequest(Map body, SdkConfig config) {
        String appId = getAppId();

        // Credentials come from the config argument, while the app id in the path comes from the
        // stored appConfig, so the two may belong to different configs.
        RequestBuilder requestBuilder = new RequestBuilder(config.apiKey, config.apiSecret);
        // The version segment is v4 when the EVENT_SERVICE_V4 key appears in
        // FeatureFlags.enabledFeatures and v3 otherwise; it is preceded by / and followed by
        // /apps/, the app id and /client/events.
        requestBuilder.url = baseUrlProvider.getBaseUrl()
                .concat(StringConcat.format("/",
                        FeatureFlags.enabledFeatures.contains(ServiceVersion.EVENT_SERVICE_V4.getKey()) ? "v4" : "v3",
                        "/apps/", appId, "/client/events"));
        // Method code 2 is shared with the contact and device-update requests, and the caller's
        // map becomes the body.
        requestBuilder.method = 2;
        requestBuilder.body = body;
        return requestBuilder.build();
    }


    public final RequestInfo createGeoFencesRequest() {
        String appId = getAppId();
        RequestBuilder requestBuilder = new RequestBuilder(appConfig.apiKey, appConfig.apiSecret);
        // Method code 1, with no body set.
        requestBuilder.method = 1;
        // Construir la URL.
        requestBuilder.url = geoBaseUrlProvider.getBaseUrl().concat("/v3/apps/" + appId + "/geo-fences");
        return requestBuilder.build();
    }

    public final RequestInfo createContactRequest(Integer fieldId, String fieldValue) {
        String appId = getAppId();
        SdkConfig config = this.appConfig;

        // Crear el builder
        RequestBuilder requestBuilder = new RequestBuilder(config.apiKey, config.apiSecret);

        // Construir la URL completa
        String fullUrl = InputValidator.join(geoBaseUrlProvider.getBaseUrl(),
                InputValidator.join("/v3/apps/", appId, "/client"), "/contact");

        requestBuilder.url = fullUrl;
        requestBuilder.method = 2;

        // Manejar el userIdProvider
        String userIdProviderValue = (String) config.userIdProvider.get();
        if (userIdProviderValue != null) {
            Map<String, Object> bodyMap = new LinkedHashMap<>();

            if (fieldId != null) {
                bodyMap.put("contactFieldId", fieldId);
            }

            if (fieldValue != null) {
                bodyMap.put("contactFieldValue", fieldValue);
            }

            requestBuilder.body = bodyMap;
        } else {
            // Without a user id the field arguments are ignored: the request carries the shared
            // EmptyBodies.BODY and an anonymous header set to true instead.
            Map<String, String> headers = new HashMap<>();
            headers.put("anonymous", "true");

            requestBuilder.body = EmptyBodies.BODY;
            requestBuilder.headers = headers;
        }

        // Construir el RequestInfo final
        return requestBuilder.build();
    }

    public final RequestInfo createDeviceUpdateRequest() {
        String appId = getAppId();
        SdkConfig config = this.appConfig;
        RequestBuilder requestBuilder = new RequestBuilder(config.apiKey, config.apiSecret);
        // Construir la URL.
        requestBuilder.url = geoBaseUrlProvider.getBaseUrl().concat("/v3/apps/" + appId + "/client");
        requestBuilder.method = 2;

        // Platform is android only when androidPlatform is set, model and OS release come from
        // android.os.Build, and language and timezone are taken from deviceInfo.
        DeviceInfo deviceInfo = config.deviceInfo;
        Map paramsSetting = MapSnapshots.mutableOf(new KeyValue[]{
                new KeyValue("platform", deviceInfo.androidPlatform ? "android" : ""),
                new KeyValue("applicationVersion", deviceInfo.getAppVersion()),
                new KeyValue("deviceModel", Build.MODEL),
                new KeyValue("osVersion", Build.VERSION.RELEASE),
                new KeyValue("sdkVersion", "3.11.1"),
                new KeyValue("language", deviceInfo.language),
                new KeyValue("timezone", deviceInfo.timezone)});

        NotificationSettings notificationSettings = deviceInfo.notificationSettings;

        // The top-level and push maps receive later puts, so both come from mutableOf; each
        // channel map is only added to the list.
        Map pushSettings = MapSnapshots.mutableOf(new KeyValue[]{
                new KeyValue("areNotificationsEnabled", notificationSettings.areEnabled()),
                new KeyValue("importance", notificationSettings.getImportance())});
        List channelSettingsList = new ArrayList();

        // One map per notification channel, in the order getChannels returns them; with no
        // channels channelSettings is an empty list.
        for (Object o : notificationSettings.getChannels()) {
            ChannelSettings channel = (ChannelSettings) o;
            Map channelMap = MapSnapshots.of(new KeyValue[]{
                    new KeyValue("channelId", channel.channelId),
                    new KeyValue("importance", Integer.valueOf(channel.importance)),
                    new KeyValue("canShowBadge", Boolean.valueOf(channel.canShowBadge)),
                    new KeyValue("canBypassDnd", Boolean.valueOf(channel.canBypassDnd)),
                    new KeyValue("shouldVibrate", Boolean.valueOf(channel.shouldVibrate)),
                    new KeyValue("shouldShowLights", Boolean.valueOf(channel.shouldShowLights))});
            channelSettingsList.add(channelMap);
        }

        // Channel maps go into channelSettings inside the push map, which is then placed under the
        // pushSettings key of the body.
        pushSettings.put("channelSettings", channelSettingsList);
        paramsSetting.put("pushSettings", pushSettings);

        requestBuilder.body = paramsSetting;

        // Construir el RequestInfo.
        return requestBuilder.build();
    }
}
