/*
 * Runs one of three background jobs chosen by type, using the receiver and argument given at
 * construction. Type 0 writes a stored state's data to a private file under the store's lock. Type
 * 1 queues an intent, starts the app's messaging-event service for it and returns a status code.
 * Every other type runs a wrapped call, stores its result and releases a latch so that a waiting
 * thread can read it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskCallable implements Callable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public TaskCallable(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        String serviceName = null;
        switch (this.type) {
            case 0:
                TaskLoader loader = (TaskLoader) this.receiver;
                StoredState task = (StoredState) this.argument;
                FileStore store = loader.store;
                synchronized (store) {
                    // Mode 0 overwrites the file with private access; the lock on the store keeps
                    // concurrent writers of the same file from interleaving.
                    FileOutputStream fileOutputStream = store.context.openFileOutput(store.fileName, 0);
                    try {
                        fileOutputStream.write(task.data.toString().getBytes("UTF-8"));
                    } finally {
                        fileOutputStream.close();
                    }
                }
                return null;
            case 1:
                Context context = (Context) this.receiver;
                Intent intent = (Intent) this.argument;
                ServiceLauncher launcher = ServiceLauncher.getInstance();
                ArrayDeque arrayDeque = (ArrayDeque) launcher.appState;
                // The intent itself is queued on the launcher's deque; the started service
                // receives only a bare event intent aimed at this package.
                arrayDeque.offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                synchronized (launcher) {
                    // The resolved service class name is cached on the launcher under its lock, so
                    // the package manager is queried only until a name has been found.
                    String str = (String) launcher.listener;
                    if (str != null) {
                        serviceName = str;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        if (resolveService != null) {
                            ServiceInfo serviceInfo = resolveService.serviceInfo;
                            // Only a service declared in this app's own package counts; a relative
                            // name such as ".Svc" is expanded to the package name followed by
                            // ".Svc".
                            if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName)) {
                                String name = serviceInfo.name;
                                if (name != null) {
                                    if (name.startsWith(".")) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(context.getPackageName());
                                        sb.append(serviceInfo.name);
                                        serviceName = sb.toString();
                                        launcher.listener = serviceName;
                                    } else {
                                        serviceName = serviceInfo.name;
                                        launcher.listener = serviceName;
                                    }
                                }
                            }
                        }
                    }
                }
                // Without a resolved name, the intent stays limited to the package but names no
                // class.
                if (serviceName != null) {
                    intent2.setClassName(context.getPackageName(), serviceName);
                }
                try {
                    // Result codes: -1 when a service was started, 404 when none matched, 401 on a
                    // SecurityException, and 402 on an IllegalStateException.
                    if ((launcher.hasWakeLockPermission(context) ? WakefulServiceStarter.startWakefulService(context, intent2) : context.startService(intent2)) != null) {
                        return -1;
                    }
                    return 404;
                } catch (SecurityException unused) {
                    return 401;
                } catch (IllegalStateException e) {
                    e.toString();
                    return 402;
                }
            default:
                LatchedResult latchedResult = (LatchedResult) this.receiver;
                ResultCall resultCall = (ResultCall) this.argument;
                CountDownLatch countDownLatch = (CountDownLatch) latchedResult.latch;
                try {
                    // The latch is counted down in finally, so waiters are released even when the
                    // call throws; in that case the result field is left unset.
                    latchedResult.result = resultCall.call();
                    return null;
                } finally {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
        }
    }
}
