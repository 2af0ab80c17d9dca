package com.cyvabex.th.Products;

import android.view.View;

/**
 * Back button handler. It goes through the activity's onBackPressed, so it acts exactly like the
 * system back key.
 */
class ProductDetailActivity$2 implements View.OnClickListener {
    final ProductDetailActivity this$0;

    ProductDetailActivity$2(ProductDetailActivity detailActivity) {
        this.this$0 = detailActivity;
    }

    @Override
    public void onClick(View view) {
        this.this$0.onBackPressed();
    }
}
