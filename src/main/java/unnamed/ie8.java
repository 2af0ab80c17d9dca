/*
 * Generic interface extending hw4 whose methods take or return a t57, take uu7 objects, take a
 * resource with an xn8, or take Drawables.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ie8<R> extends hw4 {
	
	void	a	(t57 request);
	void	b	(uu7 cb);
	void	c	(Object resource, xn8 transition);
	void	d	(uu7 cb);
	void	e	(Drawable errorDrawable);
	void	f	(Drawable placeholder);
	t57 g	();
	void	h	(Drawable placeholder);
	
}
