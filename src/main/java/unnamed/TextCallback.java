/*
 * Abstract callback with two hooks: onText for text tagged with an int type, and onResult for a
 * CallbackResult.
 */
package unnamed;

public abstract class TextCallback {
	public abstract void onText(int type, CharSequence text);

	public abstract void onResult(CallbackResult result);
}
