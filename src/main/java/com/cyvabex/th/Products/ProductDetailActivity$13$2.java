/*
 * Click handler that ProductDetailActivity$13.success sets on guia_Tallas. A click sets
 * guia_Tallas to GONE, which removes it from the layout.
 */
package com.cyvabex.th.Products;

import android.view.View;

class ProductDetailActivity$13$2 implements View.OnClickListener {
    final ProductDetailActivity$13 listener;

    ProductDetailActivity$13$2(ProductDetailActivity$13 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.guia_Tallas.setVisibility(View.GONE);
    }
}
