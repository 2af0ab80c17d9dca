// Stands in for the Emarsys SDK setup configuration (com.emarsys.config.EmarsysConfig): it only
// holds the values given to its Builder.
package com.emarsys.config;

import android.app.Application;

/**
 * build() copies the Builder's three fields into a final instance, so later Builder calls don't
 * change a config already built.
 */
public final class EmarsysConfig {

    private final Application application;
    private final String applicationCode;
    private final String merchantId;

    private EmarsysConfig(Builder builder) {
        application = builder.application;
        applicationCode = builder.applicationCode;
        merchantId = builder.merchantId;
    }

    public Application getApplication() {
        return application;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public static final class Builder {
        private Application application;
        private String applicationCode;
        private String merchantId;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder applicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public EmarsysConfig build() {
            return new EmarsysConfig(this);
        }
    }
}
