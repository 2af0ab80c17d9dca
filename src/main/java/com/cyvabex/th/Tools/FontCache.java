package com.cyvabex.th.Tools;

/**
 * Created by CategoryRecyclerViewAdapter, which loads its fonts through ResourcesCompat.getFont;
 * nothing else is called on it.
 */
public class FontCache {
}
