/*
 * Pages a list of banners in a ViewPager, filling each page's title, subtitle and footer, and
 * showing either a looping video or a Glide image. Each page's root view is both added to the
 * pager and returned as its key; destroyItem and isViewFromObject rely on that identity. Both
 * buttons report the page's banner to the listener. The primary button passes true and then sets
 * the banner's privacy policy flag; the secondary button passes false.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Banner.Banner;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Banner> imageUrls;
    /**
     * Receives button taps; it is called directly, so it must not be null when a button is
     * pressed.
     */
    AdapterInterface selectionListener;
    /**
     * 0 selects the newsletter page layout and any other value selects the popup layout; being an
     * Integer, a null value throws when unboxed for the comparison.
     */
    Integer type;

    public interface AdapterInterface {
        public void onSelection(Banner banner, Boolean isPrivacypolicy);
    }

    ViewPagerAdapter(Context context, List<Banner> imageUrls, AdapterInterface listener, Integer type) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.selectionListener = listener;
        this.type = type;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so changes the caller makes to it must be followed by
        // notifyDataSetChanged for the pager to see them.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (type == 0) {
            view = inflater.inflate(R.layout.fragment_newsletter_page, null);
        } else {
            view = inflater.inflate(R.layout.framgent_popup_page, null);

        }
        ViewPager vp = (ViewPager) container;
        // The adapter itself must add the page to the container; the same view is returned as the
        // page key.
        vp.addView(view);

        final Banner banner = imageUrls.get(position);

        Button buttonPrincipal = (Button) view.findViewById(R.id.button_1);
        Button buttonSecundario = (Button) view.findViewById(R.id.button_2);


        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        VideoView videoView = (VideoView) view.findViewById(R.id.video);

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        TextView footer = (TextView) view.findViewById(R.id.footer);

        buttonSecundario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.onSelection(banner, false);

            }
        });
        buttonPrincipal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag is set, so inside onSelection the banner still
                // carries its previous privacy policy value.
                selectionListener.onSelection(banner, true);
                banner.setPrivacyPolicy(true);
            }
        });

        title.setText(banner.getTitle());
        subtitle.setText(banner.getDescription());
        footer.setText(banner.getFooter());

        String photoURL = imageUrls.get(position).getFileUrl();

        // Only the exact string "video" plays a video; any other file type is loaded as an image,
        // and a null file type throws here.
        if (imageUrls.get(position).getFileType().equals("video")) {
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Looping can only be set on the MediaPlayer once it is prepared, which is why
                    // it is done in this callback.
                    mp.setLooping(true);
                }
            });

            // Replaces the layout params from the XML with full width and content height.
            videoView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(photoURL);
            videoView.start();
        } else {
            Glide.with(this.context)
                    .load(photoURL)
                    .centerCrop()
                    .into(imageView);
        }

        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view added in instantiateItem; the object passed in is that same view.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
