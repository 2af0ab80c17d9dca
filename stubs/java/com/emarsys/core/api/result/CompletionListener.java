// Stands in for the Emarsys SDK completion callback (com.emarsys.core.api.result.CompletionListener):
// called with null on success, or with the cause of a failure.
package com.emarsys.core.api.result;

public interface CompletionListener {
    void onCompleted(Throwable errorCause);
}
