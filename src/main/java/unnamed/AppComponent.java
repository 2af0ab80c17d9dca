/*
 * Gives access to analytics, the Android context, a task executor, configuration and storage.
 */
package unnamed;

import android.content.Context;

interface AppComponent {
	Analytics getAnalytics();

	Context getContext();

	TaskExecutor getExecutor();

	AppConfig getConfig();

	Storage getStorage();
}
