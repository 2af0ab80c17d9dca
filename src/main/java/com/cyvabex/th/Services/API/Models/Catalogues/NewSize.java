/*
 * Serializable holder for one URL, exposed read-only through getUrl.
 */
package com.cyvabex.th.Services.API.Models.Catalogues;

import java.io.Serializable;

public class NewSize implements Serializable {
    String url;

    public String getUrl() {
        return url;
    }
}
