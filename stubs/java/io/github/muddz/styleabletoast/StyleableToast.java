// Stands in for the StyleableToast library (io.github.muddz.styleabletoast.StyleableToast), which
// no registry here serves: it shows a plain android.widget.Toast with the text. The style
// resource id is accepted and kept, but not applied.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.widget.Toast;

public class StyleableToast {

    private final Context context;
    private final String text;
    private final int length;
    private final int style;

    private StyleableToast(Context context, String text, int length, int style) {
        this.context = context;
        this.text = text;
        this.length = length;
        this.style = style;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        return new StyleableToast(context, text, Toast.LENGTH_SHORT, style);
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        return new StyleableToast(context, text, length, style);
    }

    public void show() {
        Toast.makeText(context, text, length).show();
    }
}
