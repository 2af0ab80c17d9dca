/*
 * Click handler that ProductDetailActivity$14.success sets on guia_Tallas. A click sets
 * guia_Tallas to GONE, which removes it from the layout.
 */
package com.cyvabex.th.Products;

import android.view.View;

class ProductDetailActivity$14$2 implements View.OnClickListener {
    final ProductDetailActivity$14 listener;

    ProductDetailActivity$14$2(ProductDetailActivity$14 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.guia_Tallas.setVisibility(View.GONE);
    }
}
