/*
 * Wraps the fragment_ruleta_cupones layout: a segmented button group with three buttons, a SpinKit
 * progress view, a RecyclerView, a container, a text view, and an included layout exposed as its
 * own nested binding. inflate builds the view tree and hands it to bind. bind looks up every child
 * in a fixed order and constructs the binding only if all are present. The included layout is
 * found as a plain view and passed to TopNavigationBarBinding.bind, so its contents are reached
 * through include4 rather than directly.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class FragmentRuletaCuponesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SegmentedButtonGroup buttonGroup;

    @NonNull
    public final SegmentedButton buttonTodos;

    @NonNull
    public final SegmentedButton buttonVencidos;

    @NonNull
    public final SegmentedButton buttonVigentes;

    /**
     * Holds the nested binding built from the included view, not the view itself.
     */
    @NonNull
    public final TopNavigationBarBinding include4;

    @NonNull
    public final SpinKitView progress;

    @NonNull
    public final RecyclerView rvCupones;

    @NonNull
    public final ConstraintLayout segmentedButtonGroupContainer;

    @NonNull
    public final TextView textView59;

    private FragmentRuletaCuponesBinding(@NonNull ConstraintLayout rootView,
            @NonNull SegmentedButtonGroup buttonGroup, @NonNull SegmentedButton buttonTodos,
            @NonNull SegmentedButton buttonVencidos, @NonNull SegmentedButton buttonVigentes,
            @NonNull TopNavigationBarBinding include4, @NonNull SpinKitView progress,
            @NonNull RecyclerView rvCupones,
            @NonNull ConstraintLayout segmentedButtonGroupContainer,
            @NonNull TextView textView59) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.buttonTodos = buttonTodos;
        this.buttonVencidos = buttonVencidos;
        this.buttonVigentes = buttonVigentes;
        this.include4 = include4;
        this.progress = progress;
        this.rvCupones = rvCupones;
        this.segmentedButtonGroupContainer = segmentedButtonGroupContainer;
        this.textView59 = textView59;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRuletaCuponesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRuletaCuponesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and false keeps the inflated root as the
        // return value. addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ruleta_cupones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRuletaCuponesBinding bind(@NonNull View rootView) {
        int id;
        // Every step assigns id before its lookup, so a break leaves id at the first view that was
        // not found, and the message names it.
        missingId: {
            id = R.id.button_group;
            SegmentedButtonGroup buttonGroup = (SegmentedButtonGroup) rootView.findViewById(id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.button_todos;
            SegmentedButton buttonTodos = (SegmentedButton) rootView.findViewById(id);
            if (buttonTodos == null) {
                break missingId;
            }

            id = R.id.button_vencidos;
            SegmentedButton buttonVencidos = (SegmentedButton) rootView.findViewById(id);
            if (buttonVencidos == null) {
                break missingId;
            }

            id = R.id.button_vigentes;
            SegmentedButton buttonVigentes = (SegmentedButton) rootView.findViewById(id);
            if (buttonVigentes == null) {
                break missingId;
            }

            id = R.id.include4;
            // The include is fetched as a plain View because it is handed to another binding class
            // rather than stored directly.
            View include4 = rootView.findViewById(id);
            if (include4 == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so a nested binding may be built and then
            // dropped if a later view is missing. Anything thrown by TopNavigationBarBinding.bind
            // leaves this method directly and does not pass through the missingId path.
            TopNavigationBarBinding binding_include4 = TopNavigationBarBinding.bind(include4);

            id = R.id.progress;
            SpinKitView progress = (SpinKitView) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rvCupones;
            RecyclerView rvCupones = (RecyclerView) rootView.findViewById(id);
            if (rvCupones == null) {
                break missingId;
            }

            id = R.id.segmented_button_group_container;
            // Unlike the root, this ConstraintLayout is found by id and may be any descendant of
            // it.
            ConstraintLayout segmentedButtonGroupContainer = (ConstraintLayout) rootView.findViewById(id);
            if (segmentedButtonGroupContainer == null) {
                break missingId;
            }

            id = R.id.textView59;
            TextView textView59 = (TextView) rootView.findViewById(id);
            if (textView59 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a different root type fails with
            // ClassCastException even after all lookups succeeded.
            return new FragmentRuletaCuponesBinding((ConstraintLayout) rootView, buttonGroup,
                    buttonTodos, buttonVencidos, buttonVigentes, binding_include4, progress,
                    rvCupones, segmentedButtonGroupContainer, textView59);
        }
        // The local String shares the label's name, which Java allows because labels and variables
        // live in separate namespaces. getResourceName gives a package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
