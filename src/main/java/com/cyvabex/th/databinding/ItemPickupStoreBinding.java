/*
 * Binds the item_pickup_store layout to typed references: two buttons, a nested ConstraintLayout,
 * a RecyclerView and five text views. clStoresPickup is the root itself. Inflate loads the layout
 * and passes the root to bind, which looks up each child by ID and returns the holder or throws an
 * exception naming the first missing ID. Two fields have names that differ from their layout IDs,
 * so an error message shows the ID name, not the field name.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemPickupStoreBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button btnSelectStore;

@NonNull
public final Button btnShowMap;

@NonNull
public final ConstraintLayout clSchedules;

@NonNull
public final ConstraintLayout clStoresPickup;

@NonNull
public final RecyclerView rvSchedule;

@NonNull
public final TextView txtAddress;

@NonNull
public final TextView txtDistance;

@NonNull
public final TextView txtName;

@NonNull
public final TextView txtSla;

@NonNull
public final TextView txtTitleSchedule;

/**
 * The constructor is private. bind passes the root view both as rootView and as clStoresPickup.
 */
private ItemPickupStoreBinding(@NonNull ConstraintLayout rootView,
    @NonNull Button btnSelectStore, @NonNull Button btnShowMap,
    @NonNull ConstraintLayout clSchedules, @NonNull ConstraintLayout clStoresPickup,
    @NonNull RecyclerView rvSchedule, @NonNull TextView txtAddress, @NonNull TextView txtDistance,
    @NonNull TextView txtName, @NonNull TextView txtSla, @NonNull TextView txtTitleSchedule) {
  this.rootView = rootView;
  this.btnSelectStore = btnSelectStore;
  this.btnShowMap = btnShowMap;
  this.clSchedules = clSchedules;
  this.clStoresPickup = clStoresPickup;
  this.rvSchedule = rvSchedule;
  this.txtAddress = txtAddress;
  this.txtDistance = txtDistance;
  this.txtName = txtName;
  this.txtSla = txtSla;
  this.txtTitleSchedule = txtTitleSchedule;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemPickupStoreBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemPickupStoreBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The view is inflated without attaching it and then added by hand. That path needs a non-null
  // parent when attachToParent is true.
  View root = inflater.inflate(R.layout.item_pickup_store, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemPickupStoreBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    id = R.id.btnSelectStore;
    Button btnSelectStore = (Button) rootView.findViewById(id);
    if (btnSelectStore == null) {
      break missingId;
    }

    id = R.id.btnShowMap;
    Button btnShowMap = (Button) rootView.findViewById(id);
    if (btnShowMap == null) {
      break missingId;
    }

    id = R.id.clSchedules;
    // clSchedules is a ConstraintLayout nested under the root and must be found by ID, unlike
    // clStoresPickup below.
    ConstraintLayout clSchedules = (ConstraintLayout) rootView.findViewById(id);
    if (clSchedules == null) {
      break missingId;
    }

    // clStoresPickup is the root cast to ConstraintLayout, so it cannot be missing and is the same
    // object getRoot returns.
    ConstraintLayout clStoresPickup = (ConstraintLayout) rootView;

    id = R.id.rvSchedule;
    // The RecyclerView is only located here; nothing in this class sets its adapter or layout
    // manager.
    RecyclerView rvSchedule = (RecyclerView) rootView.findViewById(id);
    if (rvSchedule == null) {
      break missingId;
    }

    id = R.id.txtAddress;
    TextView txtAddress = (TextView) rootView.findViewById(id);
    if (txtAddress == null) {
      break missingId;
    }

    id = R.id.txtDistance;
    TextView txtDistance = (TextView) rootView.findViewById(id);
    if (txtDistance == null) {
      break missingId;
    }

    id = R.id.txtName;
    TextView txtName = (TextView) rootView.findViewById(id);
    if (txtName == null) {
      break missingId;
    }

    // The field txtSla comes from the ID txt_Sla. If this view is missing, the error message shows
    // txt_Sla, not the field name.
    id = R.id.txt_Sla;
    TextView txtSla = (TextView) rootView.findViewById(id);
    if (txtSla == null) {
      break missingId;
    }

    // The field txtTitleSchedule comes from the ID txt_title_schedule. A missing view is reported
    // under that ID name.
    id = R.id.txt_title_schedule;
    TextView txtTitleSchedule = (TextView) rootView.findViewById(id);
    if (txtTitleSchedule == null) {
      break missingId;
    }

    return new ItemPickupStoreBinding((ConstraintLayout) rootView, btnSelectStore, btnShowMap,
        clSchedules, clStoresPickup, rvSchedule, txtAddress, txtDistance, txtName, txtSla,
        txtTitleSchedule);
  }
  // id holds whichever of the nine searched IDs failed first. clStoresPickup is never searched, so
  // it can never be the one named here.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
