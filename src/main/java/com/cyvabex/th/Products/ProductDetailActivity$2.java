/*
 * Click listener that calls onBackPressed on the ProductDetailActivity it holds, so the clicked
 * view runs the same handling as the back key.
 */
package com.cyvabex.th.Products;

import android.view.View;

class ProductDetailActivity$2 implements View.OnClickListener {
    final ProductDetailActivity activity;

    ProductDetailActivity$2(ProductDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
