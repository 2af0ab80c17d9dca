/*
 * One RecyclerView adapter serves seven list kinds, chosen by the final viewType each constructor
 * sets: billing accounts (0), category trees with expandable lists (1), installment plans (2),
 * orders (3), player setting rows (4), product image slides (5) and home banners (any other
 * value). The four untyped fields hold different types in each mode, so getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on viewType and cast them back, and a field
 * of the wrong type fails with ClassCastException. Modes 0 and 2 keep the selected row position as
 * an Integer in state, starting at -1, and reset the look of every other row while binding.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.th.Main.ui.search.ExpandableListAdapterCategoriaGS;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jsibbold.zoomage.ZoomageView;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.comprar.ComprarFragment;
import com.cyvabex.gs.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShopItemsAdapter extends RecyclerView.Adapter {
    /**
     * onCreateViewHolder switches on this field and ignores its own viewType argument, so every
     * row of one adapter uses the same layout.
     */
    public final int viewType;
    /**
     * ArrayList of BillingAccount (0), List of CategoryTree (1), List of InstallmentPlan (2),
     * ArrayList of OrderForm (3), String[] labels (4), List of ProductImage (5), or List of
     * HomePageBannerItem (other modes).
     */
    public Object items;
    /**
     * Activity for modes 0 to 2, a Context used for resources in mode 3, a String[] of sub-labels
     * in mode 4, a BaseActivity in mode 5, and a String in banner mode that only gates image
     * loading by being non-null.
     */
    public Object context;
    /**
     * PaymentMethodFragment (0), ComprarFragment (1), MultiCaseFunction (2), Drawable[] icons (4),
     * or the Context that Glide loads banners with.
     */
    public Object listener;
    /**
     * Selected position Integer (0 and 2), ComprarViewModel (1), NumberFormat for totals (3),
     * PlayerControls (4), or a Boolean local-image flag (5).
     */
    public Object state;

    /**
     * Generic constructor for modes 5 and above. Mode 5 expects a BaseActivity context and a
     * Boolean state. Other values expect HomePageBannerItem items, a String context and a Context listener.
     */
    public ShopItemsAdapter(List<?> items, Object context, Object listener, Object state, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.state = state;
    }

    /**
     * Installment-plan mode. A state of -1 matches no holder position, so no plan starts selected.
     */
    public ShopItemsAdapter(ArrayList<?> items, FragmentActivity context, MultiCaseFunction listener) {
        this.viewType = 2;
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.state = -1;
    }

    /**
     * Billing-account mode, also starting with no row selected.
     */
    public ShopItemsAdapter(ArrayList<?> items, FragmentActivity context, PaymentMethodFragment listener) {
        this.viewType = 0;
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.state = -1;
    }

    /**
     * Order mode leaves items, context and state null, so a caller has to set an ArrayList of
     * OrderForm, a Context and a NumberFormat before the list is counted or bound.
     */
    public ShopItemsAdapter() {
        this.viewType = 3;
    }

    /**
     * Settings mode. context becomes a String array as long as labels and full of nulls, so every
     * sub-label starts hidden; icons needs at least labels.length entries.
     */
    public ShopItemsAdapter(PlayerControls controls, String[] labels, Drawable[] icons) {
        this.viewType = 4;
        int count = labels.length;
        this.state = controls;
        this.items = labels;
        this.context = new String[count];
        this.listener = icons;
    }

    /**
     * Category mode fetches ComprarViewModel from the activity's ViewModelStore under the key
     * format androidx ViewModelProvider uses by default, so the adapter gets the activity-scoped
     * instance.
     */
    public ShopItemsAdapter(ArrayList items, FragmentActivity context, ComprarFragment listener) {
        this.viewType = 1;
        this.items = items;
        this.context = context;
        this.listener = listener;
        ViewModelStore viewModelStore = context.getViewModelStore();
        ViewModelProvider.Factory factory = context.getDefaultViewModelProviderFactory();
        CreationExtras extras = ErrorFactory.defaultExtras(context, viewModelStore, factory);
        co7 provider = new co7(viewModelStore, factory, extras);
        tk4 modelClass = l17.a.b(ComprarViewModel.class);
        String qualifiedName = modelClass.a();
        // A null qualified name means a local or anonymous class, which cannot serve as a
        // ViewModel key.
        if(qualifiedName == null) {
            Exceptions.illegalArgument("Local and anonymous classes can not be ViewModels");
            throw null;
        } else {
            this.state = (ComprarViewModel) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
    }

    /**
     * Used only by settings binding to decide whether a row takes space. With no player attached,
     * every row is hidden. Row 0 needs command 13, row 1 needs both 30 and 29, and any later row
     * is always shown.
     */
    public boolean isVisibleAt(int variant) {
        PlayerControls controls = ((PlayerControls) state);
        PlayerHandle player = controls.player;
        if(player == null) {
            return false;
        } else {
            switch(variant) {
                case 0:
                    return player.supports(13);
                case 1:
                    return !player.supports(30) ? false : controls.player.supports(29);
                default:
                    return true;
            }
        }
    }

    /**
     * Mode 3 built with the no-argument constructor throws NullPointerException here until items
     * is assigned.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: return ((ArrayList<?>) items).size();
            case 1: return ((List<?>) items).size();
            case 2: return ((List<?>) items).size();
            case 3: return ((ArrayList<?>) items).size();
            case 4: return ((String[]) items).length;
            default: return ((List<?>) items).size();
        }
    }

    /**
     * Settings rows use their position as the id. Other modes fall back to RecyclerView's default,
     * which is NO_ID unless stable ids are configured elsewhere.
     */
    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 4: return position;
            default: return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                AccountViewHolder holder = (AccountViewHolder) viewHolder;
                holder.getClass();
                BillingAccount account = (BillingAccount) ((ArrayList<?>) items).get(position);
                ViewSlots binding = holder.binding;
                ShopItemsAdapter adapter = holder.adapter;
                ((TextView) binding.third).setText(account.getEmail());
                ConstraintLayout view = (ConstraintLayout) binding.fourth;
                CheckBox checkBox = (CheckBox) binding.fifth;
                Context context = (Activity) adapter.context;
                // Only rows whose position differs from the stored selection are reset. This
                // clears a checked box and highlight left on a recycled holder; the selected row
                // keeps its current look.
                if (((Integer) adapter.state).intValue() != holder.getPosition()) {
                    checkBox.setChecked(false);
                    view.setBackground(context.getDrawable(R.drawable.background_btn_msi));
                }
                view.setOnClickListener(new SelectItemClickListener(binding, adapter, holder, account, 0));

                ((ImageButton) binding.second).setOnClickListener(new ClickRouter(1, adapter, account));
                // With exactly one account, it is checked and highlighted at once and the fragment
                // computes financing for it. Unlike mode 2, state is not updated here.
                if (((ArrayList<?>) adapter.items).size() == 1) {
                    checkBox.setChecked(true);
                    view.setBackground(context.getDrawable(R.drawable.background_btn_msi_select));
                    PaymentMethodFragment fragment = (PaymentMethodFragment) adapter.listener;
                    fragment.calculateFinancingOptions(account);
                }
                return;
            }
            case 1: {
                CategoryWrapper wrapper = (CategoryWrapper) viewHolder;
                List<?> list = (List<?>) this.items;
                wrapper.category = (CategoryTree) list.get(position);
                // Loads the category's first image with a colorPrimary placeholder. Any failure,
                // such as an empty image list throwing IndexOutOfBoundsException, leaves the image
                // cleared instead of aborting the bind.
                try {
                    g67 request = (g67) com.bumptech.glide.a.d((Context) context).r(((CategoryImage) wrapper.category.getImages().get(0)).getUrl()).c();
                    g67 placeholderRequest = (g67) request.o(R.color.colorPrimary);
                    placeholderRequest.L(wrapper.image);
                } catch (Exception exception) {
                    exception.getMessage();
                    ((ImageView) wrapper.image).setImageDrawable(null);
                }

                wrapper.buyButton.setOnClickListener(new DispatchingClickListener(1, this, wrapper));
                wrapper.itemsList.setLayoutManager(new LinearLayoutManager(wrapper.itemsList.getContext()));
                // The flat items list starts GONE (8) and the expandable category list VISIBLE
                // (0).
                wrapper.itemsList.setVisibility(8);
                wrapper.categoryList.setVisibility(0);
                // The name is lowercased before capitalizing, so the label does not depend on how
                // the name is cased.
                wrapper.buyButton.setText("Comprar " + TextUtil.capitalize(wrapper.category.getName().toLowerCase()));
                // One header per direct child, holding its index and name: children A and B give
                // (0, A) and (1, B). These headers feed the hidden itemsList.
                ArrayList<IndexHolder> headers = new ArrayList<>();
                int index = 0;

                for (CategoryTree node : (List<CategoryTree>) wrapper.category.getChildren()) {
                    String head = node.getName();
                    headers.add(new IndexHolder(index, head));
                    index++;
                }
                new ArrayList<>();
                // Maps each direct child to its own children. Keys come from wrapper.category and
                // values from list.get(position), which is the same object assigned above.
                wrapper.childrenMap = new HashMap<>();
                int childIndex = 0;

                while (wrapper.category.getChildren().size() > childIndex) {
                    wrapper.childrenMap.put((CategoryTree) wrapper.category.getChildren().get(childIndex),
                            ((CategoryTree) ((CategoryTree) list.get(position)).getChildren().get(childIndex)).getChildren());
                    childIndex++;
                }
                ExpandableListView listView = wrapper.categoryList;
                List keyList = ((CategoryTree) list.get(position)).getChildren();
                HashMap childrenByGroup = wrapper.childrenMap;
                // Groups are the category's direct children, and each group's rows are looked up
                // in childrenByGroup by that child.
                ExpandableListAdapterCategoriaGS categoryAdapter = new ExpandableListAdapterCategoriaGS();
                categoryAdapter.groups = keyList;
                categoryAdapter.childrenByGroup = childrenByGroup;
                listView.setAdapter(categoryAdapter);
                wrapper.categoryList.setOnGroupClickListener(
                    new CategoryGroupClickListener(this, position, wrapper));
                wrapper.categoryList.setOnChildClickListener(
                    new CategoryChildClickListener(this, position, wrapper));

                ItemSelectedCallback callback = new ItemSelectedCallback(20, this, wrapper);
                // The nested adapter runs in its mode 2 with callback code 20 and is shown only
                // when the list's visibility is switched elsewhere.
                wrapper.itemsList.setAdapter(new MultiTypeAdapter(headers, callback, 2));
                return;
            }
            case 2: {
                ConstraintItemViewHolder holder = (ConstraintItemViewHolder) viewHolder;
                int which = 1;
                holder.getClass();
                InstallmentPlan plan = (InstallmentPlan) ((List<?>) items).get(position);
                ViewSlots binding = holder.binding;
                TextView textView = (TextView) binding.fourth;
                ShopItemsAdapter adapter = holder.listener;
                Integer months = plan.getTerm().getMonths();
                // Singular "mes" is used only when months is exactly 1; a null month count falls
                // to the plural text. Amount 250 with 6 months gives "$250/mes durante 6 meses.",
                // and with 1 month "$250/mes durante 1 mes.".
                if (months == null || months.intValue() != 1) {
                    textView.setText(
                        "$" + plan.getInstallment().getAmount()
                            + "/mes durante "
                            + plan.getTerm().getMonths()
                            + " meses."
                    );
                } else {
                    textView.setText(
                        "$" + plan.getInstallment().getAmount()
                            + "/mes durante "
                            + plan.getTerm().getMonths()
                            + " mes."
                    );
                }

                CheckBox checkBox = (CheckBox) binding.fifth;
                ConstraintLayout view = (ConstraintLayout) binding.second;
                ((TextView) binding.third).setText(
                    " Paga $"
                        + plan.total.value
                        + " en total.");
                Context context = (FragmentActivity) adapter.context;
                // Same reset of non-selected recycled rows as in mode 0.
                if (((Integer) adapter.state).intValue() != holder.getPosition()) {
                    checkBox.setChecked(false);
                    view.setBackground(context.getDrawable(R.drawable.background_btn_msi));
                }
                view.setOnClickListener(
                    new SelectItemClickListener(binding, adapter, holder, plan, which));
                // With exactly one plan, it is auto-selected: the box is checked, the position is
                // stored in state so later binds keep it, and the listener receives the plan.
                if (((List<?>) adapter.items).size() == 1) {
                    checkBox.setChecked(true);
                    view.setBackground(context.getDrawable(R.drawable.background_btn_msi_select));
                    adapter.state = holder.getPosition();
                    ((MultiCaseFunction) adapter.listener).invoke(plan);
                }
                return;
            }
            case 3: {
                OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
                orderViewHolder.order = (OrderForm) ((ArrayList<?>) items).get(position);
                TextView statusText = orderViewHolder.statusText;
                OrderForm order = orderViewHolder.order;
                String status = order.getStatus();
                // A null status throws NullPointerException here, before the switch.
                status.getClass();
                switch (status) {
                    case "canceled": {
                        statusText.setText("Cancelado");
                        break;
                    }
                    case "window-to-cancel": {
                        statusText.setText("Ventana de Cancelamiento");
                        break;
                    }
                    case "payment-approved": {
                        statusText.setText("Pago aprobado");
                        break;
                    }
                    case "payment-pending": {
                        statusText = orderViewHolder.statusText;
                        statusText.setText("Pago pendiente");
                        break;
                    }
                    case "invoiced": {
                        statusText = orderViewHolder.statusText;
                        statusText.setText("Entregado");
                        break;
                    }
                    case "start-handling": {
                        statusText = orderViewHolder.statusText;
                        statusText.setText("Empezar la preparación");
                        break;
                    }
                    case "handling": {
                        statusText = orderViewHolder.statusText;
                        statusText.setText("A preparar la entrega");
                        break;
                    }
                    case "ready-for-handling": {
                        statusText = orderViewHolder.statusText;
                        statusText.setText("Listo para preparar");
                        break;
                    }
                    case "pedido-enviado": {
                        statusText = orderViewHolder.statusText;
                        statusText.setText("Pedido Enviado");
                        break;
                    }
                    // Any status code without a translation is shown as it is.
                    default: {
                        statusText.setText(status);
                        break;
                    }
                }

                // The total is divided by 100 before being formatted with the NumberFormat held in
                // state.
                TextView totalText = orderViewHolder.totalText;
                NumberFormat format = (NumberFormat) this.state;
                totalText.setText(
                    format.format(orderViewHolder.order.getTotalValue() / 100L)
                );

                // Reparses the creation timestamp from "yyyy-MM-dd hh:mm:ss:SSS" into "dd-MM-yyyy
                // hh:mm aaa", passing the txt_orders string as the last argument.
                String statusOrder = ((Context) context).getResources().getString(R.string.txt_orders);
                MyTools helper = BaseActivity.activityHelper;
                String creationDate = orderViewHolder.order.getCreationDate();
                helper.getClass();
                String formattedDate = MyTools.formatDate(
                        creationDate,
                        "yyyy-MM-dd hh:mm:ss:SSS",
                        "dd-MM-yyyy hh:mm aaa", statusOrder);
                orderViewHolder.dateText.setText(formattedDate);
                orderViewHolder.itemCountText.setText("" + orderViewHolder.order.getTotalItems());
                orderViewHolder.orderIdText.setText(orderViewHolder.order.getOrderId());
                // The click listener gets the row position and code 1 so it can find the order.
                orderViewHolder.root.setOnClickListener(
                        new PositionClickListener(position, 1, this));
                return;
            }
            case 4: {
                SettingViewHolder settingHolder = (SettingViewHolder) viewHolder;
                // Hidden setting rows get 0×0 layout params instead of GONE, so they stay in the
                // list but take no space. -1 and -2 are the match-parent and wrap-content values
                // of Android layout params.
                if (isVisibleAt(position)) {
                    settingHolder.itemView.setLayoutParams(
                            new ItemLayoutParams(-1, -2));
                } else {
                    settingHolder.itemView.setLayoutParams(
                            new ItemLayoutParams(0, 0));
                }

                settingHolder.mainText.setText(((String[]) this.items)[position]);
                String subLabel = ((String[]) this.context)[position];
                TextView subText = settingHolder.subText;
                // A null sub-label hides the text view. Nothing in this method shows it again for
                // a row with a label.
                if (subLabel == null) {
                    subText.setVisibility(8);
                } else {
                    subText.setText(subLabel);
                }

                Drawable drawable = ((Drawable[]) this.listener)[position];
                ImageView imageView = settingHolder.iconView;
                if (drawable == null) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setImageDrawable(drawable);
                }
                return;
            }
            // Any failure while reading the flag or loading the image ends the bind silently. A
            // null or non-Boolean state therefore leaves the slide without an image.
            case 5: {
                ImageSlideHolder slideHolder = (ImageSlideHolder) viewHolder;
                slideHolder.image = (ProductImage) ((List<?>) items).get(position);
                ZoomageView zoomView = slideHolder.zoomView;
                boolean isLocalImage;
                try {
                    isLocalImage = (Boolean) state;
                } catch (Exception exception) {
                    exception.toString();
                    return;
                }
                BaseActivity activity = (BaseActivity) context;
                try {
                    // Both branches load the same URL the same way. Only a false flag adds the
                    // zoom view's click listener, with code 12.
                    if (isLocalImage) {
                        ((g67) com.bumptech.glide.a.b(activity).b(activity).r(slideHolder.image.getUrl()).j()).O(ub2.c()).L(zoomView);
                    } else {
                        ((g67) com.bumptech.glide.a.b(activity).b(activity).r(slideHolder.image.getUrl()).j()).O(ub2.c()).L(zoomView);
                        zoomView.setOnClickListener(
                            new ClickRouter(12, this, slideHolder));
                    }
                    return;
                } catch (Exception exception) {
                    exception.toString();
                    return;
                }
            }
            default: {
                BankViewHolder holder = (BankViewHolder) viewHolder;
                HomePageBannerItem item = (HomePageBannerItem) ((List<?>) items).get(position);
                // The banner image loads only when the String context and the listener Context are
                // both non-null, and it uses the application Context. The click listener is set
                // either way.
                if ((String) context != null) {
                    Context sharedContext = (Context) listener;
                    if (sharedContext != null) {
                        g67 request = (g67) com.bumptech.glide.a.d(sharedContext.getApplicationContext()).r(item.getFileUrl()).j();
                        request.L(holder.image);
                    }
                }

                holder.container.setOnClickListener(new ClickListenerFactory(this, item));
                return;
            }
        }
    }

    /**
     * Builds holders from this.viewType, not from the argument.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id;
        LayoutInflater inflater;
        View view;
        switch (this.viewType) {
            case 0: {
                inflater = LayoutInflater.from(parent.getContext());
                int layout = R.layout.item_ba_account;
                view = inflater.inflate(layout, parent, false);
                // id always holds the last view looked up, so the failure report after the nested
                // checks names the first required view that is missing.
                id = R.id.deleteAccount;
                ImageButton button = (ImageButton) ViewFinder.find(view, R.id.deleteAccount);
                if (button != null) {
                    id = R.id.emailAccountBA;
                    TextView emailAccount = (TextView) ViewFinder.find(view, R.id.emailAccountBA);
                    if (emailAccount != null) {
                        id = R.id.select;
                        ConstraintLayout root = (ConstraintLayout) view;
                        CheckBox checkBox = (CheckBox) ViewFinder.find(view, R.id.select);
                        if (checkBox != null) {
                            ViewSlots binding = new ViewSlots(
                                    root, button, emailAccount, root, checkBox, 11);
                            return new AccountViewHolder(this, binding);
                        }
                    }
                }
                Checks.nullPointer("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 1: {
                view = Layouts.inflate(parent, R.layout.fragment_category_comprar, parent, false);
                return new CategoryWrapper(view);
            }
            // Same lookup order as mode 0. Each break reaches the shared missing-view report below
            // with id naming the view not found.
            case 2:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.item_msi_paypalrt, parent, false);
                ConstraintLayout pay = (ConstraintLayout) view;
                id = R.id.monto;
                TextView amount = (TextView) ViewFinder.find(view, R.id.monto);
                if (amount == null) {
                    break;
                }
                id = R.id.periodo;
                TextView period = (TextView) ViewFinder.find(view, R.id.periodo);
                if (period == null) {
                    break;
                }
                id = R.id.select;
                CheckBox select = (CheckBox) ViewFinder.find(view, R.id.select);
                if (select == null) {
                    break;
                }
                ViewSlots binding = new ViewSlots(pay, pay, amount, period, select, 12);
                return new ConstraintItemViewHolder(this, binding);
            case 3:
                view = Layouts.inflate(parent, R.layout.item_orders, parent, false);
                return new OrderViewHolder(view);
            case 4:
                // Settings rows inflate with the PlayerControls' Context rather than the parent's.
                PlayerControls controls = (PlayerControls) this.state;
                inflater = LayoutInflater.from(controls.getContext());
                view = inflater.inflate(R.layout.exo_styled_settings_list_item, parent, false);
                return new SettingViewHolder(controls, view);
            case 5:
                view = Layouts.inflate(parent, R.layout.fragment_product_image_slider, parent, false);
                return new ImageSlideHolder(view);
            default: {
                // The banner holder's container and image are found by id here, so binding reads
                // them directly.
                view = Layouts.inflate(parent, R.layout.item_bank, parent, false);
                BankViewHolder holder = new BankViewHolder(view);
                holder.container = view.findViewById(R.id.llImage);
                holder.image = (ImageView) view.findViewById(R.id.image);
                return holder;
            }
        }

        Checks.nullPointer("Missing required view with ID: "
            .concat(view.getResources().getResourceName(id)));
        return null;
    }
}
