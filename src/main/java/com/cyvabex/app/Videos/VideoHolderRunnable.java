/*
 * Runnable that calls one of two static cover-hiding methods on VideoViewHolder, passing the
 * holder it was built with.
 */
package com.cyvabex.app.Videos;

// Ejecuta una de las acciones del VideoViewHolder según el índice recibido
public final class VideoHolderRunnable implements Runnable {
        public final int action;
        public final ShoppableVideoAdapter.VideoViewHolder holder;
    
        public VideoHolderRunnable(ShoppableVideoAdapter.VideoViewHolder holder, int action) {
                this.action = action;
                this.holder = holder;
        }
    
            @Override
            public final void run() {
                // Action 0 calls hideCoverOnPlaybackStart. Every other value, including unexpected
                // ones, runs hideCoverOnFirstFrame.
                switch (this.action) {
                    case 0:
                        ShoppableVideoAdapter.VideoViewHolder.hideCoverOnPlaybackStart(this.holder);
                        return;
                    default:
                        ShoppableVideoAdapter.VideoViewHolder.hideCoverOnFirstFrame(this.holder);
                        return;
                }
            }
    }
