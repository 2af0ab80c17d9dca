/*
 * Returns an AssetFetcher for a path read through the given AssetManager.
 */
package unnamed;

import android.content.res.AssetManager;

public interface AssetLoader<Data> {
	AssetFetcher loadFromAssets(AssetManager assetManager, String path);
}
