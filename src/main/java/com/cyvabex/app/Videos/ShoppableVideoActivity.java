/*
 * Plays a vertical pager of shoppable videos and opens the complete-look sheet with a video's
 * products. onCreate loads the video list first, because the adapter and the start-position check
 * both need it. It then builds ShoppableVideoAdapter with this activity as listener. The pager
 * reports each selected page to the adapter. The activity's resume, pause and destroy are passed
 * on to the adapter's resumeCurrent, pauseCurrent and releaseAll. loadVideos tries several sources
 * in a fixed order and stops at the first that yields any video, ending with built-in sample
 * entries.
 */
package com.cyvabex.app.Videos;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvabex.app.Services.API.Models.HomePage.VideoProductItem;
import com.cyvabex.app.Services.API.Models.HomePage.VideoProductResponse;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonType;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;

/**
 * Activity que muestra los videos de productos shoppable en un ViewPager2 vertical.
 */
public class ShoppableVideoActivity extends AppCompatActivity
        implements ShoppableVideoAdapter.VideoActionListener {

    private ViewPager2 viewPagerVideos;
    /**
     * Filled once by loadVideos and never empty afterwards, since the last source always adds
     * sample entries.
     */
    private List<ShoppableVideoModel> videoList;
    private ShoppableVideoAdapter adapter;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shoppable_video);
        viewPagerVideos = findViewById(R.id.view_pager_videos);
        // Vertical orientation makes each video a full page, reached by swiping up or down.
        viewPagerVideos.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        // Must run before the adapter is created, because both the adapter and the start-position
        // bounds check read videoList.
        loadVideos();

        // Configurar adapter
        adapter = new ShoppableVideoAdapter(this, videoList, this);
        viewPagerVideos.setAdapter(adapter);

        // Inicio en posición indicada
        int startPosition = getIntent().getIntExtra("start_position", 0);
        // An extra of 0, a negative value or any index past the end keeps the first page; a valid
        // jump is made without animation.
        if (startPosition > 0 && startPosition < videoList.size()) {
            viewPagerVideos.setCurrentItem(startPosition, false);
        }

        // Listener que notifica al adapter la página seleccionada
        viewPagerVideos.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every later page change reaches the adapter through this callback.
                if (adapter != null) adapter.onPageSelected(position);
            }
        });

        // Notificar al adapter la página actual
        viewPagerVideos.post(() -> notifyCurrentPageSelected());
    }

    // ── Carga de datos ────────────────────────────────────────────────────────

    private void loadVideos() {
        // Each source below is only read while videoList is still empty, so the first source that
        // yields any video wins.
        videoList = new ArrayList<>();

        // 1) Lista de HomePageBannerItem guardada en VideoDataHolder
        List<HomePageBannerItem> bannerList = VideoDataHolder.getInstance().getBannerItems();
        if (bannerList != null && !bannerList.isEmpty()) {
            for (HomePageBannerItem item : bannerList) {
                videoList.add(new ShoppableVideoModel(item));
            }
        }

        // Ítems de banner recibidos como extra del intent
        if (videoList.isEmpty()) {
            // Any failure reading or casting the serializable extra is caught and printed, leaving
            // the list empty so the JSON source is tried next.
            try {
                @SuppressWarnings("unchecked")
                java.util.ArrayList<HomePageBannerItem> bannerItems =
                        (java.util.ArrayList<HomePageBannerItem>) getIntent().getSerializableExtra("banner_items");
                if (bannerItems != null && !bannerItems.isEmpty()) {
                    for (HomePageBannerItem si : bannerItems) {
                        videoList.add(new ShoppableVideoModel(si));
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
        }

        // 2) Formato VideoProductResponse JSON
        if (videoList.isEmpty()) {
            String videoResponseJson = getIntent().getStringExtra("video_response_json");
            // A missing or empty JSON extra skips parsing, and parse errors are caught the same
            // way.
            if (videoResponseJson != null && !videoResponseJson.isEmpty()) {
                try {
                    VideoProductResponse response = (VideoProductResponse) new com.google.gson.a()
                            .b(videoResponseJson, new JsonType<>(VideoProductResponse.class));
                    if (response != null && response.getItems() != null) {
                        for (VideoProductItem item : response.getItems()) {
                            // Only items whose isEnabled returns true become videos; a response
                            // with no enabled items falls through to the sample data.
                            if (item.isEnabled()) {
                                videoList.add(new ShoppableVideoModel(item));
                            }
                        }
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }
        }

        // 3) Datos de ejemplo si no hay videos
        if (videoList.isEmpty()) {
            // Both sample entries share this one list of three complement images and carry fixed
            // price and discount texts.
            List<String> complementImages = new ArrayList<>();
            complementImages.add("https://images.unsplash.com/photo-1521572267360-ee0c2909d518");
            complementImages.add("https://images.unsplash.com/photo-1503342217505-b0a15ec3261c");
            complementImages.add("https://images.unsplash.com/photo-1516257984-b1b4d707412e");
            videoList.add(new ShoppableVideoModel(
                    "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4",
                    "20%",
                    "Bóxer Brief Calvin Klein Icon Cotton Stretch Metallic Paquete de 3 Hombre Multicolor",
                    "$1,189.00", "$760.96", complementImages, "6 piezas"));
            videoList.add(new ShoppableVideoModel(
                    "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerEscapes.mp4",
                    "15%",
                    "Playera Slim Fit Algodón Orgánico Cuello Redondo",
                    "$899.00", "$764.15", complementImages, "4 piezas"));
        }
    }

    // ── VideoActionListener ──────────────────────────────────────────────────

    @Override public void onFavoriteClicked(ShoppableVideoModel model) {}

    /**
     * The bag action and the complete-look action open the same sheet.
     */
    @Override public void onBagClicked(ShoppableVideoModel model) {
        openCompleteLookSheet(model);
    }

    /**
     * Sharing only shows a toast.
     */
    @Override public void onShareClicked(ShoppableVideoModel model) {
        Toast.makeText(this, "Compartir producto", Toast.LENGTH_SHORT).show();
    }

    @Override public void onCompleteLookClicked(ShoppableVideoModel model) {
        openCompleteLookSheet(model);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    private void openCompleteLookSheet(ShoppableVideoModel model) {
        // A model without products shows a message instead of an empty sheet.
        if (model == null || model.getProducts() == null || model.getProducts().isEmpty()) {
            Toast.makeText(this, "No hay productos disponibles para este look", Toast.LENGTH_SHORT).show();
            return;
        }
        CompleteLookBottomSheetDialogFragment sheet =
                CompleteLookBottomSheetDialogFragment.newInstance(model.getProducts());
        // The sheet is added to this activity's fragment manager under the tag
        // "CompleteLookBottomSheet".
        sheet.show(getSupportFragmentManager(), "CompleteLookBottomSheet");
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls go to the adapter only after it exists, which onCreate ensures before
        // any resume.
        if (adapter != null) adapter.resumeCurrent();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) adapter.pauseCurrent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adapter cleanup runs after the activity's own teardown.
        if (adapter != null) adapter.releaseAll();
    }

    // ── Helper ───────────────────────────────────────────────────────────────

    private void notifyCurrentPageSelected() {
        // Runs from the post in onCreate, after the start-position jump and after the page
        // callback was registered, so the starting page is reported once the pager has laid out.
        if (adapter != null) {
            adapter.onPageSelected(viewPagerVideos.getCurrentItem());
        }
    }
}
