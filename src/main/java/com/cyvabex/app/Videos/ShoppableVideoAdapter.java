/*
 * Adapter for a vertically paged feed of shoppable videos, where each page shows a looping video,
 * a cover image, prices, product thumbnails and action buttons. The adapter records each bound
 * holder by adapter position in a map and remembers which position is active. The host calls
 * onPageSelected as pages change, which plays the active holder and pauses the rest. Each holder
 * builds its own ExoPlayer during bind and frees it on recycle or in releaseAll. Button taps go to
 * a VideoActionListener, except favourites, which the holder toggles itself through the session's
 * user store.
 */
package com.cyvabex.app.Videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.SessionManager;

public class ShoppableVideoAdapter
        extends RecyclerView.Adapter<ShoppableVideoAdapter.VideoViewHolder> {

    /**
     * Used to inflate rows, load images with Glide, build players and reach SessionManager, so
     * bound holders keep working only while this context is valid.
     */
    private final Context context;
    /**
     * Stored as given and read by position in onBindViewHolder and getItemCount.
     */
    private final List<ShoppableVideoModel> videoList;
    /**
     * Maps adapter position to the holder last bound there; onPageSelected, pauseCurrent,
     * resumeCurrent and releaseAll reach players only through this map.
     */
    private final Map<Integer, VideoViewHolder> activeHolders =
            new HashMap<>();

    /**
     * Starts at 0 so that the first page autoplays when it is first bound, before any
     * onPageSelected call.
     */
    private int currentActivePosition = 0;

    /**
     * May be null; every button handler checks it before calling it.
     */
    private final VideoActionListener listener;

    public ShoppableVideoAdapter(Context context,
                                 List<ShoppableVideoModel> videoList,
                                 VideoActionListener listener) {
        this.context = context;
        this.videoList = videoList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_shoppable_video, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

        ShoppableVideoModel item = videoList.get(position);

        // Recorded before bind so that a later onPageSelected can find this holder's player.
        activeHolders.put(position, holder);

        // Only the holder whose position equals currentActivePosition starts playing; any other
        // newly bound page is prepared but paused.
        holder.bind(
                item,
                context,
                listener,
                position == currentActivePosition   // aseguramos que el video de página inicial autoplay si coincide
        );
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

// =========================
// CONTROL DE PAGINACIÓN
// =========================

    public void onPageSelected(int position) {
        // Saved first so that pages bound later autoplay only if they match this position.
        currentActivePosition = position;
        // Walks every tracked holder, so exactly the holder at the new position plays and all
        // others pause, e.g. moving from page 2 to 3 pauses 2 and plays 3.
        for (Map.Entry<Integer, VideoViewHolder> entry : activeHolders.entrySet()) {
            if (entry.getKey() == position) {
                entry.getValue().play();
            } else {
                entry.getValue().pause();
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        // Frees the ExoPlayer of a row leaving the screen; bind creates a fresh one if the holder
        // is reused.
        holder.releasePlayer();
        // The map entry is removed using the position the holder reports at recycle time.
        activeHolders.remove(holder.getBindingAdapterPosition());
    }


    public void pauseCurrent() {
        // Does nothing if no holder is tracked for the active position.
        VideoViewHolder holder = activeHolders.get(currentActivePosition);
        if (holder != null) holder.pause();
    }
    public void resumeCurrent() {
        VideoViewHolder holder = activeHolders.get(currentActivePosition);
        if (holder != null) holder.play();
    }

    public void releaseAll() {
        // Releases every tracked player, then empties the map so no released holder can be reached
        // afterwards.
        for (VideoViewHolder holder : activeHolders.values()) {
            holder.releasePlayer();
        }
        activeHolders.clear();
    }

// =========================
// VIEW HOLDER
// =========================

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        PlayerView playerView;
        ImageView ivVideoCover,
                btnPlayPauseIndicator, ivFavIcon,
                btnBack, btnClose,
                thumb1, thumb2, thumb3;

        TextView tvDiscount,
                tvProductTitle,
                tvOriginalPrice,
                tvDiscountedPrice,
                tvExtraThumbs,
                tvPieces;

        View btnBag,
                btnFavorite,
                btnShare,
                layoutCompleteLook;

        /**
         * Null whenever no player exists: before bind, when the item has no video URL, or after
         * releasePlayer; play, pause and the tap toggle all check for null.
         */
        ExoPlayer exoPlayer;

        /**
         * Looks up every child view once so that bind only assigns data and listeners.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.player_view);
            ivVideoCover = itemView.findViewById(R.id.iv_video_cover);
            btnPlayPauseIndicator = itemView.findViewById(R.id.btn_play_pause_indicator);
            ivFavIcon = itemView.findViewById(R.id.iv_fav_icon);
            btnBack = itemView.findViewById(R.id.btn_back);
            btnClose = itemView.findViewById(R.id.btn_close);

            btnBag = itemView.findViewById(R.id.btn_bag);
            btnFavorite = itemView.findViewById(R.id.btn_favorite);
            btnShare = itemView.findViewById(R.id.btn_share);

            layoutCompleteLook = itemView.findViewById(R.id.layout_complete_look);
            thumb1 = itemView.findViewById(R.id.thumb_1);
            thumb2 = itemView.findViewById(R.id.thumb_2);
            thumb3 = itemView.findViewById(R.id.thumb_3);
            tvExtraThumbs = itemView.findViewById(R.id.tv_extra_thumbs);

            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvProductTitle = itemView.findViewById(R.id.tv_product_title);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvDiscountedPrice = itemView.findViewById(R.id.tv_discounted_price);
            tvPieces = itemView.findViewById(R.id.tv_pieces);
        }

        /**
         * Fills every view from item, because a reused holder still shows the last item's state
         * until each view is reset here. When autoplay is false the player is prepared but paused,
         * and the play indicator is shown.
         */
        public void bind(ShoppableVideoModel item,
                         Context context,
                         VideoActionListener listener,
                         boolean autoplay) {

            // Null discount shows as empty text, and both null and empty hide the badge.
            tvDiscount.setText(item.getDiscount() != null ? item.getDiscount() : "");
            if (item.getDiscount() == null || item.getDiscount().isEmpty()) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
            }
            tvProductTitle.setText(item.getTitle());

            // ====== PRECIO ORIGINAL Y DESCUENTO ======
            if (item.getOriginalPrice() != null && !item.getOriginalPrice().isEmpty()) {
                // Strike-through is added to the existing paint flags, and the discounted price
                // turns red only when an original price is present; otherwise it stays white.
                tvOriginalPrice.setText(item.getOriginalPrice());
                tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvDiscountedPrice.setTextColor(0xFFFF5252);
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
                tvDiscountedPrice.setTextColor(0xFFFFFFFF); // blanco normal si no hay descuento real
            }
            tvDiscountedPrice.setText(item.getDiscountedPrice());
            tvPieces.setText(item.getPiecesText());

            // ====== THUMBNAILS ======
            Glide.with(context).clear(thumb1);
            Glide.with(context).clear(thumb2);
            Glide.with(context).clear(thumb3);
            // The three thumbnails are cleared and the counter hidden first, so a reused row never
            // keeps images from a previous item that had more URLs.
            tvExtraThumbs.setVisibility(View.GONE);
            // Up to three URLs fill thumb1 to thumb3 in list order; an item with two URLs leaves
            // thumb3 empty.
            if (item.getThumbnailUrls() != null && !item.getThumbnailUrls().isEmpty()) {
                if (item.getThumbnailUrls().size() > 0) Glide.with(context).load(item.getThumbnailUrls().get(0)).into(thumb1);
                if (item.getThumbnailUrls().size() > 1) Glide.with(context).load(item.getThumbnailUrls().get(1)).into(thumb2);
                if (item.getThumbnailUrls().size() > 2) Glide.with(context).load(item.getThumbnailUrls().get(2)).into(thumb3);

                if (item.getThumbnailUrls().size() > 3) {
                    // Counts URLs beyond the three shown; with five URLs the label reads "+2".
                    int extraCount = item.getThumbnailUrls().size() - 3;
                    tvExtraThumbs.setText("+" + extraCount);
                    tvExtraThumbs.setVisibility(View.VISIBLE);
                } else {
                    tvExtraThumbs.setVisibility(View.GONE);
                }
            }

            // ====== MINI THUMBNAIL INICIAL ======
            ivVideoCover.setAlpha(1f);
            // Restores the cover, since an earlier player may have faded it to alpha 0 and hidden
            // it.
            ivVideoCover.setVisibility(View.VISIBLE);

            // ====== PORTADA (Glide) ======
            String fallbackThumbnailUrl = (item.getThumbnailUrls() != null && !item.getThumbnailUrls().isEmpty()) ? item.getThumbnailUrls().get(0) : null;
            // Only URLs containing ".mp4" get a frame grabbed from the video itself; any other
            // video URL falls back to the first thumbnail, and with neither no new cover image is
            // requested.
            if (item.getVideoUrl() != null && item.getVideoUrl().contains(".mp4")) {
                // Generar miniatura a partir de un frame del video
                RequestBuilder<Bitmap> videoThumbnailRequest = Glide.with(context)
                        .asBitmap()
                        .load(item.getVideoUrl())
                        .frame(1000000) // 1 segundo en microsegundos (1,000,000)
                        .c();

                // While the frame one second into the video is loading, Glide shows the first
                // thumbnail as a placeholder request.
                if (fallbackThumbnailUrl != null) {
                    RequestBuilder<Bitmap> thumbRequest = Glide.with(context)
                            .asBitmap()
                            .load(fallbackThumbnailUrl)
                            .c();

                    videoThumbnailRequest.thumbnail(thumbRequest).into(ivVideoCover);
                } else {
                    videoThumbnailRequest.into(ivVideoCover);
                }
            } else if (fallbackThumbnailUrl != null) {
                Glide.with(context)
                        .load(fallbackThumbnailUrl)
                        .c()
                        .into(ivVideoCover);
            }

            // ====== RESET PLAYER ======
            releasePlayer();

            // Runs after releasePlayer, so the holder owns at most one player; an empty or null
            // URL leaves exoPlayer null and the video area without playback.
            if (item.getVideoUrl() != null && !item.getVideoUrl().isEmpty()) {

                // Media is read through the data source factory from VideoCacheManager, with the
                // default extractors deciding the container format.
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(
                        VideoCacheManager.getCacheDataSourceFactory(context),
                        new DefaultExtractorsFactory());

                exoPlayer = new ExoPlayer.Builder(context)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build();
                playerView.setPlayer(exoPlayer);
                MediaItem mediaItem = MediaItem.fromUri(item.getVideoUrl());
                exoPlayer.setMediaItem(mediaItem);
                // REPEAT_MODE_ONE loops the single item indefinitely, and prepare starts loading
                // it.
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                exoPlayer.prepare();

                // Either readiness or the first rendered frame fades the cover out over 200 ms and
                // then hides it; whichever comes second repeats a fade on a view that is already
                // transparent.
                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int state) {
                        if (state == Player.STATE_READY) {
                            // Video cargado y listo para mostrar primer frame
                            ivVideoCover.animate()
                                    .alpha(0f)
                                    .setDuration(200)
                                    .withEndAction(() -> ivVideoCover.setVisibility(View.GONE))
                                    .start();
                        }
                    }

                    @Override
                    public void onRenderedFirstFrame() {
                        ivVideoCover.animate()
                                .alpha(0f)
                                .setDuration(200)
                                .withEndAction(() -> ivVideoCover.setVisibility(View.GONE))
                                .start();
                    }
                });

                // With autoplay the indicator is hidden at once; otherwise it is shown fully
                // opaque so the paused state is visible.
                if (autoplay) {
                    exoPlayer.play();
                    btnPlayPauseIndicator.setVisibility(View.GONE);
                } else {
                    exoPlayer.pause();
                    btnPlayPauseIndicator.setAlpha(1f);
                    btnPlayPauseIndicator.setVisibility(View.VISIBLE);
                }
            }

            // ====== PLAY / PAUSE ======
            View.OnClickListener togglePlayer = v -> {
                // Reads the field when tapped, so taps after releasePlayer or on a row with no
                // video do nothing.
                if (exoPlayer != null) {
                    // Pausing fades the indicator in from alpha 0 to 1 over 150 ms; playing fades
                    // it out and hides it when the fade ends.
                    if (exoPlayer.isPlaying()) {
                        exoPlayer.pause();
                        btnPlayPauseIndicator.setAlpha(0f);
                        btnPlayPauseIndicator.setVisibility(View.VISIBLE);
                        btnPlayPauseIndicator.animate()
                                .alpha(1f)
                                .setDuration(150)
                                .start();
                    } else {
                        exoPlayer.play();
                        btnPlayPauseIndicator.animate()
                                .alpha(0f)
                                .setDuration(150)
                                .withEndAction(() -> btnPlayPauseIndicator.setVisibility(View.GONE))
                                .start();
                    }
                }
            };

            // The cover also takes taps, because it sits over the player until the video is ready.
            playerView.setOnClickListener(togglePlayer);
            ivVideoCover.setOnClickListener(togglePlayer);

            // ====== FUNCIONALIDAD DE BOTONES ======
            View.OnClickListener backClickListener = v -> {
                if (listener != null) listener.onBackClicked();
            };

            // Back and close share one handler and both call onBackClicked.
            btnBack.setOnClickListener(backClickListener);
            btnClose.setOnClickListener(backClickListener);

            btnBag.setOnClickListener(v -> {
                if (listener != null) listener.onBagClicked(item);
            });

            // Extraer estado de favoritos y actualizar icono local
            if (ivFavIcon != null && item.getProducts() != null && !item.getProducts().isEmpty()) {
                // The heart is filled if any product in the item is a favourite, e.g. only the
                // second of three products.
                boolean anyFav = false;
                for (Product p : item.getProducts()) {
                    if (SessionManager.getOrCreate(context).userStore.isFavorite(p.getProductId())) {
                        anyFav = true;
                        break;
                    }
                }
                if (anyFav) {
                    ivFavIcon.setImageResource(R.drawable.ic_heart_filled);
                    ivFavIcon.setColorFilter(0xFFFF5252); // Rojo claro
                } else {
                    ivFavIcon.setImageResource(R.drawable.ic_heart_stroke);
                    ivFavIcon.setColorFilter(0xFFFFFFFF);
                }
            } else if (ivFavIcon != null) {
                // Items with no products always show the empty heart.
                ivFavIcon.setImageResource(R.drawable.ic_heart_stroke);
                ivFavIcon.setColorFilter(0xFFFFFFFF);
            }

            btnFavorite.setOnClickListener(v -> {
                if (item.getProducts() != null && !item.getProducts().isEmpty()) {
                    // Only the first product is toggled, even though the icon reflects every
                    // product.
                    String productId = item.getProducts().get(0).getProductId();
                    boolean isFav = SessionManager.getOrCreate(context).userStore.isFavorite(productId);
                    
                    if (isFav) {
                        // Each callback path only shows a toast; none of them change the icon.
                        SessionManager.getOrCreate(context).userStore.removeFavorite(productId, new ApiCallback() {
                            @Override public void success(String data, String imageUrl, Object payload) { Toast.makeText(context, "Eliminado de favoritos", Toast.LENGTH_SHORT).show(); }
                            @Override public void error(String errorRes, String msg, Object payload, String status) { Toast.makeText(context, "No se pudo eliminar de favoritos", Toast.LENGTH_SHORT).show(); }
                            @Override public void failure(String errorRes, String msg, String status) { Toast.makeText(context, "No se pudo eliminar de favoritos", Toast.LENGTH_SHORT).show(); }
                        });
                    } else {
                        // Unlike removeFavorite, addFavorite also takes the context.
                        SessionManager.getOrCreate(context).userStore.addFavorite(context, productId, new ApiCallback() {
                            @Override public void success(String data, String imageUrl, Object payload) { Toast.makeText(context, "Agregado a favoritos", Toast.LENGTH_SHORT).show(); }
                            @Override public void error(String errorRes, String msg, Object payload, String status) { Toast.makeText(context, "No se pudo agregar a favoritos", Toast.LENGTH_SHORT).show(); }
                            @Override public void failure(String errorRes, String msg, String status) { Toast.makeText(context, "No se pudo agregar a favoritos", Toast.LENGTH_SHORT).show(); }
                        });
                    }
                    
                    // Refrescar favoritos con la sesión actual
                    SessionManager.getOrCreate(context).userStore.refresh(SessionManager.getOrCreate(context).sessionStore);
                    
                    // Actualizar icono local instantáneamente de forma optimista
                    if (ivFavIcon != null) {
                        // The icon flips from the state read before the request, without waiting
                        // for the callback, so a failed request leaves it showing the new state.
                        if (!isFav) {
                            ivFavIcon.setImageResource(R.drawable.ic_heart_filled);
                            ivFavIcon.setColorFilter(0xFFFF5252);
                        } else {
                            ivFavIcon.setImageResource(R.drawable.ic_heart_stroke);
                            ivFavIcon.setColorFilter(0xFFFFFFFF);
                        }
                    }
                }
            });

            // Share and complete-look only forward the item to the listener.
            btnShare.setOnClickListener(v -> {
                if (listener != null) listener.onShareClicked(item);
            });

            layoutCompleteLook.setOnClickListener(v -> {
                if (listener != null) listener.onCompleteLookClicked(item);
            });
        }

        /**
         * Hides the indicator right away with no fade; this is the path used by onPageSelected and
         * resumeCurrent.
         */
        public void play() {
            if (exoPlayer != null) {
                exoPlayer.play();
                if (btnPlayPauseIndicator != null) {
                    btnPlayPauseIndicator.setVisibility(View.GONE);
                }
            }
        }

        public void pause() {
            if (exoPlayer != null) {
                exoPlayer.pause();
                if (btnPlayPauseIndicator != null) {
                    // Alpha is reset to 1 because a tap toggle may have left the indicator faded
                    // to 0.
                    btnPlayPauseIndicator.setAlpha(1f);
                    btnPlayPauseIndicator.setVisibility(View.VISIBLE);
                }
            }
        }

        public void releasePlayer() {
            if (exoPlayer != null) {
                // After stop and release the field is set to null, so every later play, pause or
                // tap becomes a no-op until bind builds a new player.
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
        }
    }

// =========================
// CALLBACK INTERFACE
// =========================

    public interface VideoActionListener {
        /**
         * Callbacks to the host; back passes nothing, and each of the others receives the tapped
         * item.
         */
        void onBackClicked();
        void onBagClicked(ShoppableVideoModel item);
        void onFavoriteClicked(ShoppableVideoModel item);
        void onShareClicked(ShoppableVideoModel item);
        void onCompleteLookClicked(ShoppableVideoModel item);
    }
}
