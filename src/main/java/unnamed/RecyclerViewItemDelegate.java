/*
 * Routes accessibility callbacks for RecyclerView item views. Each method looks the view up in
 * itemDelegates and hands the call to a registered item delegate, or else falls back to the
 * default behaviour. Node-info and action handling first check the owning RecyclerView through
 * recyclerViewDelegate. When P() is true or there is no layout manager, item delegates are
 * bypassed and only the default runs. Otherwise the layout manager fills node info before the item
 * delegate adds to it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Accessibility delegate for RecyclerView items; forwards each call to a delegate
 * registered for the view when there is one.
 */
public final class RecyclerViewItemDelegate extends AccessibilityDelegateCompat {
    /**
     * Gives access to the RecyclerView whose state decides whether item delegates take part in
     * node info and actions.
     */
    public final RecyclerViewDelegate recyclerViewDelegate;
    /**
     * Maps each item view to its own delegate. Weak keys let entries disappear once a view is no
     * longer strongly referenced elsewhere, so a missing entry is normal and means default
     * handling.
     */
    public final WeakHashMap itemDelegates = new WeakHashMap();

    public RecyclerViewItemDelegate(RecyclerViewDelegate recyclerViewDelegate) {
        this.recyclerViewDelegate = recyclerViewDelegate;
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // The item delegate's boolean is returned as is; without one, viewDelegate decides.
        AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
        if (accessibilitydelegate != null) {
            return accessibilitydelegate.dispatchPopulateAccessibilityEvent(host, event);
        } else {
            return viewDelegate.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final DispatchHolder getAccessibilityNodeProvider(View host) {
        // Without an item delegate, the base class's provider is returned.
        AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
        if (accessibilitydelegate != null) {
            return accessibilitydelegate.getAccessibilityNodeProvider(host);
        } else {
            return super.getAccessibilityNodeProvider(host);
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
        if (accessibilitydelegate != null) {
            accessibilitydelegate.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // The raw platform node is kept for the fallback path, which takes AccessibilityNodeInfo
        // rather than the wrapper.
        AccessibilityNodeInfo nodeInfo = info.info;
        RecyclerViewDelegate recyclerviewdelegate = recyclerViewDelegate;
        RecyclerView recyclerView = recyclerviewdelegate.recyclerView;
        // When P() is true or no layout manager is attached, the item delegate is not consulted
        // and only default info is filled.
        if (recyclerView.P() || recyclerView.getLayoutManager() == null) {
            viewDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        } else {
            // The layout manager writes its item info first, so an item delegate runs afterwards
            // and can add to or override it.
            recyclerView.getLayoutManager().e0(host, info);
            AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
            if (accessibilitydelegate != null) {
                accessibilitydelegate.onInitializeAccessibilityNodeInfo(host, info);
            } else {
                viewDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            }
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Event population follows the same per-view routing, falling back to the base class.
        AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
        if (accessibilitydelegate != null) {
            accessibilitydelegate.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // The lookup uses the parent host, not child, so only a delegate registered for the
        // container sees the request.
        AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
        if (accessibilitydelegate != null) {
            return accessibilitydelegate.onRequestSendAccessibilityEvent(host, child, event);
        } else {
            return viewDelegate.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        RecyclerViewDelegate recyclerviewdelegate = recyclerViewDelegate;
        RecyclerView recyclerView = recyclerviewdelegate.recyclerView;
        // Same guard as node info: while P() is true or without a layout manager, actions go
        // straight to the base class.
        if (recyclerView.P() || recyclerView.getLayoutManager() == null) {
            return super.performAccessibilityAction(host, action, args);
        } else {
            AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
            boolean handled;
            if (accessibilitydelegate != null) {
                handled = accessibilitydelegate.performAccessibilityAction(host, action, args);
            } else {
                handled = super.performAccessibilityAction(host, action, args);
            }
            // A handled action returns true at once; otherwise the method returns false whatever
            // value is read next.
            if (handled)
                return true;
            androidx.recyclerview.widget.j recycler = recyclerView.getLayoutManager().b.z0;
            return false;
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final void sendAccessibilityEvent(View host, int eventType) {
        // Events are sent through the item delegate when one is present, otherwise through the
        // base class.
        AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
        if (accessibilitydelegate != null) {
            accessibilitydelegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override // unnamed.AccessibilityDelegateCompat
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat accessibilitydelegate = (AccessibilityDelegateCompat) itemDelegates.get(host);
        if (accessibilitydelegate != null) {
            accessibilitydelegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }
}
