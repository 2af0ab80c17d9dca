/*
 * Click handler for the product detail screen, whose int action chooses what a click does on the
 * given activity. Action 0 opens a store-finder dialog for the product. Action 1 expands or
 * collapses a section. Action 2 builds a web address from the shared web config and the product's
 * category, type and gender, then loads it or shows an empty message. Any other action hides the
 * web overlay.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.th.Services.API.Models.Products.Product;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailActivity activity;

    public ProductDetailClickListener(ProductDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ProductDetailActivity productDetailActivity = this.activity;
        switch (i) {
            case 0:
                // Passes the product to the dialog as the serializable argument "product".
                Bundle bundle = new Bundle();
                bundle.putSerializable("product", productDetailActivity.product);
                FindStoreFragment findStoreFragment = new FindStoreFragment();
                findStoreFragment.setArguments(bundle);
                findStoreFragment.show(productDetailActivity.getSupportFragmentManager(), "FindStoreFragment");
                return;
            case 1:
                // Toggles the section: when it is visible it is hidden and the arrow goes back to
                // 0°, otherwise it is shown and the arrow turns to 180°.
                if (productDetailActivity.expandableContent.getVisibility() == View.VISIBLE) {
                    productDetailActivity.expandableContent.setVisibility(View.GONE);
                    productDetailActivity.expandArrow.setRotation(0.0f);
                    return;
                }
                productDetailActivity.expandableContent.setVisibility(View.VISIBLE);
                productDetailActivity.expandArrow.setRotation(180.0f);
                return;
            case 2:
                productDetailActivity.webOverlayContent.setVisibility(View.VISIBLE);
                // Takes the web config from the shared app state on every click.
                productDetailActivity.webConfig = BaseActivity.appState.webConfig;
                Product product = productDetailActivity.product;
                // With no product or no config, shows the empty message. INVISIBLE hides the web
                // view but keeps its layout space.
                if (product == null || productDetailActivity.webConfig == null) {
                    productDetailActivity.emptyMessage.setVisibility(View.VISIBLE);
                    productDetailActivity.webOverlay.setVisibility(View.VISIBLE);
                    productDetailActivity.webView.setVisibility(View.INVISIBLE);
                    productDetailActivity.webOverlayContent.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Needs at least one category. split[1] is read only for footwear, so such
                    // categories need a "/" in them.
                    String[] split = productDetailActivity.product.getCategories().get(0).split("/");
                    if (productDetailActivity.product.getTipo() == null || productDetailActivity.product.getTipo().isEmpty()) {
                        productDetailActivity.emptyMessage.setVisibility(View.VISIBLE);
                        productDetailActivity.webOverlay.setVisibility(View.VISIBLE);
                        productDetailActivity.webView.setVisibility(View.INVISIBLE);
                        productDetailActivity.webOverlayContent.setVisibility(View.VISIBLE);
                        return;
                    } else if (productDetailActivity.product.getGénero() == null || productDetailActivity.product.getGénero().isEmpty() || productDetailActivity.product.getGénero().size() <= 0) {
                        return;
                    } else {
                        String str = productDetailActivity.product.getGénero().get(0);
                        // Footwear takes the second path segment, so "Hombre/Calzado" gives
                        // "&section=Calzado". Other products use the first type value.
                        if (productDetailActivity.product.getCategories().get(0).contains("Calzado")) {
                            productDetailActivity.sectionQuery = "&section=".concat(String.valueOf(split[1]));
                        } else {
                            productDetailActivity.sectionQuery = "&section=".concat(String.valueOf(productDetailActivity.product.getTipo().get(0)));
                        }
                        // A female gender ("mujer", "woman" or "female", in any case) whose
                        // product name contains the word checked here gets that fixed department.
                        // Any other gender is used as given, so "Hombre" gives
                        // "?department=Hombre".
                        String department = str.equalsIgnoreCase("mujer") || str.equalsIgnoreCase("woman") || str.equalsIgnoreCase("female") ? (productDetailActivity.product.getProductName().contains("Marciano") || productDetailActivity.product.getProductName().contains("marciano")) ? "?department=marciano" : "?department=".concat(String.valueOf(str)) : "?department=".concat(String.valueOf(str));
                        String baseUrl = productDetailActivity.webConfig.baseUrl;
                        // The address is base + department + section, for example
                        // B?department=Hombre&section=Calzado.
                        String str2 = baseUrl + department + productDetailActivity.sectionQuery;
                        productDetailActivity.webView.loadUrl(str2);
                        productDetailActivity.webOverlay.setVisibility(View.VISIBLE);
                        productDetailActivity.webView.setVisibility(View.VISIBLE);
                        productDetailActivity.webOverlayContent.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            default:
                productDetailActivity.webOverlay.setVisibility(View.GONE);
                return;
        }
    }

}
