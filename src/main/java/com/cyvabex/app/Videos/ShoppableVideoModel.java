/*
 * Turns either a VideoProductItem or a HomePageBannerItem into display-ready strings for one
 * shoppable video: the video URL, a title, price and discount labels, a pieces count and a list of
 * thumbnail URLs. Each constructor fills the fields once, so the getters return stored values and
 * nothing is recomputed later. The VideoProductItem path collects linked products and their first
 * images. The banner path also derives prices from the first product's first variant offer, and
 * falls back to item-level data for the title and thumbnails. After construction, only setProducts
 * changes state.
 */
package com.cyvabex.app.Videos;

import com.cyvabex.app.Services.API.Models.HomePage.VideoProductItem;
import com.cyvabex.app.Services.API.Models.HomePage.VideoProductProductWrapper;
import com.cyvabex.th.Services.API.Models.Products.Product;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ItemData;
import unnamed.ProductImage;
import unnamed.ProductOffer;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import unnamed.VariantPrice;

/**
 * Mantiene la asociación con el modelo API original (VideoProductItem) o con HomePageBannerItem.
 */
public class ShoppableVideoModel {
    private String videoUrl;
    private String discount;
    private String title;
    private String originalPrice;
    private String discountedPrice;
    /**
     * Holds the first image URL of each product or item that had one, in list order. The API
     * constructors build this list fresh, while the explicit constructor stores the caller's list
     * as given.
     */
    private List<String> thumbnailUrls;
    private String piecesText;

    // Se guarda el item de la API
    private VideoProductItem apiItem;
    /**
     * The VideoProductItem constructor fills this with the non-null products from the wrappers,
     * and the banner constructor uses the item's own list. The explicit constructor leaves it null
     * until setProducts is called.
     */
    private List<Product> products; // Lista de productos vinculados

    /**
     * Reads the URL and title from the API item, using an empty title when it has none. The
     * discount and price labels are assigned literal values here rather than read from the
     * products.
     */
    public ShoppableVideoModel(VideoProductItem apiItem) {
        this.apiItem = apiItem;
        this.videoUrl = apiItem.getFileUrl();
        this.title = apiItem.getTitle() != null ? apiItem.getTitle() : "";
        this.discount = "20%";
        this.originalPrice = "$1,189.00";
        this.discountedPrice = "$760.96";
        this.products = new java.util.ArrayList<>();
        this.thumbnailUrls = new java.util.ArrayList<>();

        if (apiItem.getProducts() != null) {
            // Wrappers whose product is null are skipped. Each remaining product contributes at
            // most one thumbnail: the first image of its first item.
            for (VideoProductProductWrapper wrapper : apiItem.getProducts()) {
                Product product = wrapper.getProductID();
                if (product != null) {
                    this.products.add(product);
                    if (product.getItems() != null && !product.getItems().isEmpty()) {
                         ItemData item = (ItemData) product.getItems().get(0);
                         if (item.getImages() != null && !item.getImages().isEmpty()) {
                             ProductImage image = (ProductImage) item.getImages().get(0);
                             if (image.getUrl() != null) {
                                 thumbnailUrls.add(image.getUrl());
                             }
                         }
                    }
                }
            }
        }

        // Counts wrappers rather than collected products, so null-product wrappers are included.
        // Three wrappers give "3 piezas", and the plural form is used even for a count of one.
        int count = apiItem.getProducts() != null ? apiItem.getProducts().size() : 0;
        this.piecesText = count + " piezas";
    }
    // Getter para apiItem
    public VideoProductItem getApiItem() {
        return apiItem;
    }

    // Constructor con parámetros explícitos
    public ShoppableVideoModel(String videoUrl, String discount, String title, String originalPrice, String discountedPrice, List<String> thumbnailUrls, String piecesText) {
        // Stores every argument as given, with no null checks or copying; apiItem and products
        // stay null.
        this.videoUrl = videoUrl;
        this.discount = discount;
        this.title = title;
        this.originalPrice = originalPrice;
        this.discountedPrice = discountedPrice;
        this.thumbnailUrls = thumbnailUrls;
        this.piecesText = piecesText;
    }

    // Constructor que usa HomePageBannerItem directamente
    public ShoppableVideoModel(HomePageBannerItem item) {
        // A missing file URL becomes an empty string. The three price labels start empty, so they
        // stay empty when no offer is found below.
        this.videoUrl = item.getFileUrl() != null ? item.getFileUrl() : "";
        
        this.discount = "";
        this.originalPrice = "";
        this.discountedPrice = "";
        
        // Usar directamente los productos del item
        this.products = item.getProducts();
        
        this.thumbnailUrls = new java.util.ArrayList<>();
        
        // Obtener el título del primer producto
        if (item.getProducts() != null && !item.getProducts().isEmpty()) {
            // The title comes from the first product, preferring a non-empty product title over a
            // non-empty product name. If both are missing, title stays null and is filled after
            // the product block.
            Product firstProduct = (Product) item.getProducts().get(0);
            if (firstProduct != null) {
                if (firstProduct.getProductTitle() != null && !firstProduct.getProductTitle().isEmpty()) {
                    this.title = firstProduct.getProductTitle();
                } else if (firstProduct.getProductName() != null && !firstProduct.getProductName().isEmpty()) {
                    this.title = firstProduct.getProductName();
                }
            }
            
            // Extraer la primera imagen de cada producto (solo para miniaturas)
            for (Product product : (List<Product>) item.getProducts()) {
                // Null products and products without items are skipped, and each remaining product
                // adds only the first image of its first item.
                if (product != null && product.getItems() != null && !product.getItems().isEmpty()) {
                    ItemData itemData = (ItemData) product.getItems().get(0);
                    if (itemData.getImages() != null && !itemData.getImages().isEmpty()) {
                        ProductImage image = (ProductImage) itemData.getImages().get(0);
                        if (image != null && image.getUrl() != null) {
                            thumbnailUrls.add(image.getUrl());
                        }
                    }
                }
            }
            
            // Extraer información de precios
            if (firstProduct != null && firstProduct.getItems() != null && !firstProduct.getItems().isEmpty()) {
                // Prices come only from the first product, through its first item's first variant
                // price offer.
                ItemData itemData = (ItemData) firstProduct.getItems().get(0);
                if (itemData.getVariantPrices() != null && !itemData.getVariantPrices().isEmpty()) {
                    VariantPrice variantPrice = (VariantPrice) itemData.getVariantPrices().get(0);
                    if (variantPrice != null && variantPrice.getOffer() != null) {
                        ProductOffer offer = variantPrice.getOffer();
                        
                        // Formatear precios
                        NumberFormat formatter = new DecimalFormat("#,##0.00");
                        // A missing offer price leaves the current price at 0.0.
                        double currentPrice = 0.0;
                        double listPrice;
                        
                        // Obtener precio actual
                        if (offer.getPrice() != null) {
                            currentPrice = offer.getPrice().doubleValue();
                        }
                        
                        // Obtener precio de lista (precio original); sin él se usa el precio actual
                        if (offer.getListPrice() != null) {
                            // The original price prefers the list price, then the price without
                            // discount, and otherwise equals the current price, which leads to the
                            // no-discount branch.
                            listPrice = offer.getListPrice().doubleValue();
                        } else if (offer.getPriceWithoutDiscount() != null) {
                            listPrice = offer.getPriceWithoutDiscount().doubleValue();
                        } else {
                            listPrice = currentPrice;
                        }
                        
                        // Formatear precios para UI
                        // Solo mostrar precio original si es mayor al actual
                        if (listPrice > currentPrice) {
                            // Example: a list price of 1189.00 and a current price of 760.96 give
                            // "$1,189.00" and "$760.96" in an English locale, and (428.04 / 1189)
                            // * 100 = 36.0 rounds to "36%".
                            this.originalPrice = "$" + formatter.format(listPrice);
                            this.discountedPrice = "$" + formatter.format(currentPrice);
                            
                            // Calcular descuento en porcentaje
                            double discountPercentage = ((listPrice - currentPrice) / listPrice) * 100;
                            this.discount = Math.round(discountPercentage) + "%";
                        } else {
                            // Si no hay descuento, mostrar solo el precio
                            this.originalPrice = "";
                            // When the list price is not above the current price, only the current
                            // price is shown, and the original-price and discount labels are
                            // cleared.
                            this.discountedPrice = "$" + formatter.format(currentPrice);
                            this.discount = "";
                        }
                    }
                }
            }
        }
        
        // Si no tenemos título, intentar obtenerlo directamente del item
        if (title == null || title.isEmpty()) {
            // Runs after the product block, so it also covers an empty product list or a first
            // product with neither title nor name. The item's title wins over its product name,
            // then an empty string.
            this.title = item.getTitle() != null ? item.getTitle() : 
                       (item.getProductName() != null ? item.getProductName() : "");
        }
        
        // Item-level images are consulted only when no product supplied a thumbnail. The item's
        // own entries come first, then those of its vtexProduct, each contributing just its first
        // image.
        if (thumbnailUrls.isEmpty()) {
            // Si no hay productos con imágenes pero el item tiene imágenes directamente
            if (item.getItems() != null) {
                for (ItemData itemData : (List<ItemData>) item.getItems()) {
                    if (itemData.getImages() != null && !itemData.getImages().isEmpty()) {
                        ProductImage image = (ProductImage) itemData.getImages().get(0);
                        if (image.getUrl() != null) {
                            thumbnailUrls.add(image.getUrl());
                        }
                    }
                }
            }
            
            // Agregar también las imágenes de vtexProduct
            if (item.getVtexProduct() != null && item.getVtexProduct().getItems() != null) {
                for (ItemData itemData : (List<ItemData>) item.getVtexProduct().getItems()) {
                    if (itemData.getImages() != null && !itemData.getImages().isEmpty()) {
                        ProductImage image = (ProductImage) itemData.getImages().get(0);
                        if (image.getUrl() != null) {
                            thumbnailUrls.add(image.getUrl());
                        }
                    }
                }
            }
        }
        
        // Calcular texto de piezas
        int count = item.getProducts() != null && !item.getProducts().isEmpty() ? 
                item.getProducts().size() : thumbnailUrls.size();
        // A non-empty product list sets the count; otherwise the thumbnail count is used. A count
        // of 1 gives "1 pieza" and 4 gives "4 piezas".
        this.piecesText = count + " " + (count == 1 ? "pieza" : "piezas");
    }

    public String getDiscount() { return discount; }
    public String getDiscountedPrice() { return discountedPrice; }
    public String getOriginalPrice() { return originalPrice; }
    public String getPiecesText() { return piecesText; }
    public List<Product> getProducts() { return products; }
    public List<String> getThumbnailUrls() { return thumbnailUrls; }
    public String getTitle() { return title; }
    public String getVideoUrl() { return videoUrl; }
    /**
     * Replaces the list reference without copying, so getProducts returns whatever was last
     * stored, including null.
     */
    public void setProducts(List<Product> products) { this.products = products; }
}
