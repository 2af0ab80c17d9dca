/*
 * Font callback whose behavior depends on kind: kind 0 targets a Chip and any other kind targets a
 * PendingFontRequest. For a Chip, a retrieved font reapplies the text and forces a relayout and
 * redraw, while a failure is ignored. For a pending request, a failure or a retrieval with z false
 * marks it loaded and notifies its FontLoadListener.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontRequestCallback extends FontCallbackBase {
    public final int kind;
    public final Object target;

    public FontRequestCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.FontCallbackBase
    public final void onFontRequestFailed(int i) {
        switch (kind) {
            case 0:
                return;
            default:
                PendingFontRequest pendingFontRequest = (PendingFontRequest) target;
                pendingFontRequest.loaded = true;
                // callbackRef may yield null; loading is then still recorded but no listener is
                // notified.
                FontLoadListener fontLoadListener = (FontLoadListener) pendingFontRequest.callbackRef.get();
                if (fontLoadListener != null) {
                    fontLoadListener.onFontLoaded();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.FontCallbackBase
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                Chip chip = (Chip) obj;
                ChipState chipState = chip.B0;
                // Uses the text held in ChipState while one is pending, otherwise the current
                // text.
                chip.setText(chipState.hasPendingText ? chipState.pendingText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true, the request is neither marked loaded nor reported.
                if (z) {
                    return;
                }
                PendingFontRequest pendingFontRequest = (PendingFontRequest) obj;
                pendingFontRequest.loaded = true;
                FontLoadListener fontLoadListener = (FontLoadListener) pendingFontRequest.callbackRef.get();
                if (fontLoadListener != null) {
                    fontLoadListener.onFontLoaded();
                    return;
                }
                return;
        }
    }

    private final void reportNothing(int i) {
    }
}
