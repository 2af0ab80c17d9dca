/*
 * Runs one of eighteen actions on target, with which picking the branch. Cases 0 through 16 each
 * cast target to their own type, and any other value, negative ones included, falls to the default
 * branch. Many branches only cast and delegate. The others read or write the target's fields,
 * sometimes under the target's own locks, release resources, or post further work. Case 9 ends by
 * passing a new instance with which 8 to the target's c.execute, so case 8 follows case 9 for the
 * same session.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Videos.ShoppableVideoActivity;
import com.cyvabex.app.Videos.ShoppableVideoAdapter;

import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
	public final int which;
	public final Object target;

	public TaskRunnable(int i, Object obj) {
		this.which = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		Map map = null;
		switch (this.which) {
			case 0: {
				df7 liveData = (df7) this.target;
				boolean active = liveData.c > 0;
				// The compare-and-set runs before the count check, so the flag becomes true even
				// when c is 0; in that run kc0.b is not called, and later runs find the flag
				// already set.
				if (liveData.o.compareAndSet(false, true) && active) {
					kc0.b(liveData.l.getCoroutineScope(), liveData.r, new hf7(liveData, null, 0), 2);
				}
				return;
			}
			case 1: {
				jo5 queue = (jo5) this.target;
				// The deque's own monitor is held while it is read and the result committed, so
				// the snapshot cannot interleave with code that locks the same deque.
				synchronized ((ArrayDeque) queue.Z) {
					SharedPreferences.Editor edit = ((SharedPreferences) queue.Y).edit();
					StringBuilder sb = new StringBuilder();
					for (String item : (ArrayDeque<String>) queue.Z) {
						sb.append(item);
						sb.append(",");
					}
					// Every item gets a trailing comma, so the items a and b are stored as "a,b,",
					// and an empty deque stores the empty text. commit writes synchronously, not
					// in the background.
					edit.putString("topic_operation_queue", sb.toString()).commit();
				}
				return;
			}
			case 2:
				ShoppableVideoActivity.notifyCurrentPageSelected((ShoppableVideoActivity) this.target);
				return;
			case 3:
				ShoppableVideoAdapter.VideoViewHolder.hidePlayIndicator((ShoppableVideoAdapter.VideoViewHolder) this.target);
				return;
			case 4: {
				xa0 settleTracker = (xa0) this.target;
				// The flag c is cleared first. Then c(b) is called again only while the drag
				// helper exists and its f() reports true; otherwise, and only when h is 2, b goes
				// to w.
				settleTracker.c = false;
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.e;
				q49 dragHelper = sideSheetBehavior.i;
				if (dragHelper != null && dragHelper.f()) {
					settleTracker.c(settleTracker.b);
				} else if (sideSheetBehavior.h == 2) {
					sideSheetBehavior.w(settleTracker.b);
				}
				return;
			}
			case 5: {
				c08 surfaceView = (c08) this.target;
				Surface surface = surfaceView.E0;
				// Listeners are told before anything is released, and only when a Surface exists.
				// Iterating the CopyOnWriteArrayList works on a snapshot, so listeners may change
				// the list during the loop.
				if (surface != null) {
					for (c08.a listener : (CopyOnWriteArrayList<c08.a>) surfaceView.s) {
						listener.c();
					}
				}
				SurfaceTexture surfaceTexture = surfaceView.D0;
				if (surfaceTexture != null) {
					surfaceTexture.release();
				}
				if (surface != null) {
					surface.release();
				}
				// Both fields are nulled after release, so a second run notifies no one and
				// releases nothing.
				surfaceView.D0 = null;
				surfaceView.E0 = null;
				return;
			}
			case 6: {
				// X is read as an s91 map and may be null, in which case nothing is called;
				// otherwise b() runs on each value.
				AbstractMap consumers = (s91) ((jo5) this.target).X;
				if (consumers != null) {
					for (za8 consumer : (Collection<za8>) consumers.values()) {
						consumer.b();
					}
				}
				return;
			}
			case 7:
				((ci6) this.target).a();
				return;
			case 8: {
				sc8 captureSession = (sc8) this.target;
				// The session passes itself to its own r method; case 9 queues this branch after
				// it closes the camera session.
				captureSession.r(captureSession);
				return;
			}
			case 9: {
				sc8 captureSession = (tc8) this.target;
				// pm.e receives f together with the message that openCaptureSession must be called
				// first, so this branch expects f to be set.
				pm.e("Need to call openCaptureSession before using this API.", captureSession.f);
				dj5 repository = captureSession.b;
				// The session is added to the repository's set while holding the repository's c
				// lock, and this happens before the camera session is closed and before case 8 is
				// queued.
				synchronized (repository.c) {
					((LinkedHashSet) repository.e).add(captureSession);
				}
				((CameraCaptureSession) ((ik3) captureSession.f.X).X).close();
				captureSession.c.execute(new TaskRunnable(8, captureSession));
				return;
			}
			case 10:
				((fe8) this.target).e();
				return;
			case 11:
				((TextInputLayout) this.target).A0.requestLayout();
				return;
			case 12: {
				kk8 popup = (kk8) this.target;
				// The branch is skipped entirely once kk8.class is in uh1.a; any Throwable from
				// a() is handed to uh1.a with kk8.class rather than propagated.
				if (!uh1.a.contains(kk8.class)) {
					try {
						popup.a();
					} catch (Throwable th) {
						uh1.a(th, kk8.class);
					}
				}
				return;
			}
			case 13: {
				go8 tracker = (go8) this.target;
				Activity activity = tracker.Z;
				if (activity != null) {
					// Runs only when Z is non-null: the activity is stored in X first, then each
					// callback in Y is invoked with it, in list order.
					tracker.X.set(activity);
					for (gd3 callback : (ArrayList<gd3>) tracker.Y) {
						callback.invoke(activity);
					}
				}
				return;
			}
			case 14: {
				g92 metadata = (g92) this.target;
				((AtomicReference) metadata.c).set(null);
				// c is cleared before the lock is taken. Under the lock, a marked b has its kp4
				// map copied into an unmodifiable snapshot while that kp4's own lock is held, and
				// the mark is then cleared with the same reference kept.
				synchronized (metadata) {
					if (((AtomicMarkableReference) metadata.b).isMarked()) {
						kp4 reference = (kp4) ((AtomicMarkableReference) metadata.b).getReference();
						synchronized (reference) {
							map = Collections.unmodifiableMap(new HashMap<>(reference.a));
						}
						AtomicMarkableReference markable = (AtomicMarkableReference) metadata.b;
						markable.set((kp4) markable.getReference(), false);
					}
				}
				// h is called outside both locks and only when a snapshot was taken; an unmarked b
				// means nothing is sent.
				if (map != null) {
					p03 binding = (p03) metadata.d;
					((gi5) binding.Y).h((String) binding.X, map, metadata.a);
				}
				return;
			}
			case 15: {
				l59 watcher = (l59) this.target;
				// Like case 12, this is skipped once l59.class is in uh1.a. Views come from the
				// activity held by the reference, which is read twice, so both reads must be
				// non-null.
				if (!uh1.a.contains(l59.class)) {
					try {
						Reference activityRef = watcher.s;
						View rootView = nm.c((Activity) activityRef.get());
						Activity activity = (Activity) activityRef.get();
						if (rootView != null && activity != null) {
							for (View view : (ArrayList<View>) e98.a(rootView)) {
								if (sm7.x0(view)) {
									continue;
								}
								String text = e98.d(view);
								// Only text of 1 to 300 characters goes to gla.a: an empty string
								// is skipped, and so is a 301-character one.
								if (text.length() > 0 && text.length() <= 300) {
									String localClassName = activity.getLocalClassName();
									gla.a(view, rootView, localClassName);
								}
							}
						}
					} catch (Exception unused) {
					} catch (Throwable th) {
						// Exceptions are caught and ignored by the earlier clause, so only
						// Throwables that are not Exceptions, such as Errors, reach uh1.a.
						uh1.a(th, l59.class);
					}
				}
				return;
			}
			case 16: {
				pd9 pendingAction = (pd9) this.target;
				// The result of getAction() is discarded; then d is called on b with null.
				pendingAction.a.getAction();
				pendingAction.b.d(null);
				return;
			}
			// Every which not matched above lands here and hands a new sz4 (tag 21) wrapping the
			// target to d.e.
			default: {
				sd9 dispatch = (sd9) this.target;
				dispatch.d.e(new sz4(21, dispatch));
				return;
			}
		}
	}
}
