package com.cyvabex.th.Products;

import android.view.View;

/**
 * Click handler for guia_Tallas. It uses GONE, so the view also gives up its layout space.
 */
class ProductDetailActivity$12$2 implements View.OnClickListener {
    final ProductDetailActivity$12 this$1;

    ProductDetailActivity$12$2(ProductDetailActivity$12 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onClick(View view) {
        this.this$1.this$0.guia_Tallas.setVisibility(View.GONE);
    }
}
