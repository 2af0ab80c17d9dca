/*
 * Routes taps from several lists and screens through one View.OnClickListener. Each instance
 * stores a kind code that picks the branch, the object that branch casts and acts on, and the
 * tapped position. onClick runs exactly one branch: kinds 0 to 5 have their own cases, and any
 * other kind uses the subcategory branch. The branches change state held by the target's fragment
 * or adapter, such as a selected index, an image list or a slide timer; the clicked View is never
 * read.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.comprar.SubcategoryComprarFragment;
import com.cyvabex.app.Main.ui.home.SliderTextFragment;
import com.cyvabex.app.Main.ui.search.SearchFragment;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.app.Videos.ShoppableVideoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must agree with the runtime type of target, because each case casts target without a check
     * and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Arguments arrive as position, kind, target, which is not the field order.
     */
    public ClickDispatcher(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                SearchFilterAdapter searchFilterAdapter = (SearchFilterAdapter) target;
                SearchFragment searchFragment = searchFilterAdapter.fragment;
                // The index is stored first so it is already on the fragment when refreshResults
                // runs.
                searchFragment.selectedPosition = position;
                searchFragment.refreshResults();
                return;
            // Only options whose status name is exactly COLOR and that are enabled are handled
            // here. For each one, the swatches are rebuilt, the tapped colour value is found, and
            // the first item in that colour supplies the images.
            case 1:
                ColorSwatchAdapter colorSwatchAdapter = (ColorSwatchAdapter) target;
                FindStoreFragment findStoreFragment = colorSwatchAdapter.fragment;
                // This is the fragment's own list, not a copy: it is cleared and refilled in place
                // below, and the new image adapter gets this same list.
                ArrayList arrayList = findStoreFragment.productImages;
                ColorOption colorOption = null;
                for (ProductOption productOption : (List<ProductOption>) findStoreFragment.product.getOptions()) {
                    if (EqualityUtils.areEqual(productOption.getStatus().getName(), "COLOR") && productOption.getStatus().isEnabled()) {
                        ArrayList arrayList2 = new ArrayList();
                        for (ColorOption colorOption2 : (List<ColorOption>) productOption.getValues()) {
                            for (ItemData itemData : (List<ItemData>) findStoreFragment.product.getItems()) {
                                // An item counts only if it is available and its first colour name
                                // matches the option value, ignoring case. Catalog names are then
                                // compared with exact case, after a name equal to Metálico
                                // (ignoring case) is rewritten to Metalico. The break keeps one
                                // catalog entry per item, and contains() blocks duplicates.
                                // Example: values Rojo, Azul and Metalico, with available Rojo and
                                // Metalico items, an unavailable Azul item, and a catalog holding
                                // Rojo and Metálico, give the swatches [Rojo, Metálico].
                                if (!itemData.getColorNames().isEmpty() && ((String) itemData.getColorNames().get(0)).toUpperCase().equals(colorOption2.getName().toUpperCase()) && itemData.isAvailable()) {
                                    for (ColorCatalog.ColorItem colorItem : (List<ColorCatalog.ColorItem>) BaseActivity.catalog.colors) {
                                        String itemName = colorItem.getName().equalsIgnoreCase("Metálico") ? colorItem.getName().replace("Metálico", "Metalico") : colorItem.getName();
                                        if (itemName.equals(colorOption2.getName()) && !arrayList2.contains(colorItem)) {
                                            arrayList2.add(colorItem);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Only the swatch at position is set to TRUE; every other swatch is reset
                        // to FALSE, which clears any earlier choice.
                        for (int i = 0; i < arrayList2.size(); i++) {
                            if (position == i) {
                                ((ColorCatalog.ColorItem) arrayList2.get(i)).selected = Boolean.TRUE;
                            } else {
                                ((ColorCatalog.ColorItem) arrayList2.get(i)).selected = Boolean.FALSE;
                            }
                        }
                        for (ColorOption colorOption3 : (List<ColorOption>) productOption.getValues()) {
                            // position must be a valid index into the rebuilt swatch list. Names
                            // are compared upper-cased, and the loop does not break, so the last
                            // matching value wins.
                            String selectedName = ((ColorCatalog.ColorItem) arrayList2.get(position)).getName().equalsIgnoreCase("Metálico") ? ((ColorCatalog.ColorItem) arrayList2.get(position)).getName().replace("Metálico", "Metalico") : ((ColorCatalog.ColorItem) arrayList2.get(position)).getName();
                            if (selectedName.toUpperCase().equals(colorOption3.getName().toUpperCase())) {
                                colorOption = colorOption3;
                            }
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
                        linearLayoutManager.o1(0);
                        findStoreFragment.binding.colorsList.setLayoutManager(linearLayoutManager);
                        // A new adapter is attached on each tap so the list redraws with the new
                        // selected flags.
                        findStoreFragment.binding.colorsList.setAdapter(new ColorSwatchAdapter(arrayList2, findStoreFragment.requireContext(), findStoreFragment));
                        // Only the first item whose first colour name matches is used: its images
                        // replace the gallery contents and it becomes selectedVariant.
                        for (int i5 = 0; i5 < findStoreFragment.product.getItems().size(); i5++) {
                            ItemData itemData2 = (ItemData) findStoreFragment.product.getItems().get(i5);
                            if (!itemData2.getColorNames().isEmpty() && ((String) itemData2.getColorNames().get(0)).toUpperCase().equals(colorOption.getName().toUpperCase())) {
                                arrayList.clear();
                                arrayList.addAll(((ItemData) findStoreFragment.product.getItems().get(i5)).getImages());
                                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager();
                                linearLayoutManager2.o1(0);
                                findStoreFragment.binding.imagesList.setLayoutManager(linearLayoutManager2);
                                findStoreFragment.binding.imagesList.setAdapter(new MultiTypeAdapter(findStoreFragment.requireContext(), arrayList));
                                findStoreFragment.selectedVariant = itemData2;
                                break;
                            }
                        }
                    }
                }
                // Nothing listed yet: request the next page
                if (findStoreFragment.storeList.size() < 1) {
                    findStoreFragment.loadPage(findStoreFragment.currentPage + 1);
                }
                return;
            case 2:
                ColorAdapter colorAdapter = (ColorAdapter) target;
                colorAdapter.listener.onColorSelected(position);
                return;
            case 3:
                ProductSliderAdapter3 productSliderAdapter3 = (ProductSliderAdapter3) target;
                Intent intent = new Intent(productSliderAdapter3.context, ShoppableVideoActivity.class);
                // The whole items list goes into the Intent with the tapped index, so the opened
                // screen receives every item; the cast requires that list to be Serializable at
                // run time.
                intent.putExtra("banner_items", (Serializable) productSliderAdapter3.items);
                intent.putExtra("start_position", position);
                productSliderAdapter3.context.startActivity(intent);
                return;
            case 4:
                h9 speedAdapter = (h9) target;
                sc6 controlView = (sc6) speedAdapter.y0;
                // sc6.a gets the float at index position of Z only when position differs from Y;
                // H0.dismiss() runs in both cases.
                if (position != speedAdapter.Y) {
                    sc6.a(controlView, ((float[]) speedAdapter.Z)[position]);
                }
                controlView.H0.dismiss();
                return;
            case 5:
                SliderTextFragment sliderTextFragment = (SliderTextFragment) target;
                // Any pending post of slideRunnable is dropped before the jump to the tapped slide
                // and the new schedule.
                sliderTextFragment.handler.removeCallbacks(sliderTextFragment.slideRunnable);
                sliderTextFragment.showSlide(position);
                sliderTextFragment.scheduleNextSlide();
                return;
            // Any kind outside 0 to 5 lands here; host must be a SubcategoryComprarFragment and
            // the item at position a CategoryTree, or the casts fail.
            default:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                ((SubcategoryComprarFragment) multiTypeAdapter.host).openSubcategory((CategoryTree) multiTypeAdapter.items.get(position));
                return;
        }
    }
}
