/*
 * Builds a ComponentRegistry that turns sources such as files, resource ids, strings, Uris, URLs
 * and byte arrays into bitmaps, drawables and animated images, using objects read off the builder
 * argument. It first adds two header parsers and builds shared decoders from the resulting parser
 * list. One flag then picks the InputStream and ByteBuffer bitmap decoders. Next it appends, in a
 * fixed order, decoders grouped under "Animation", "Bitmap", "BitmapDrawable" and "legacy_append",
 * along with encoders, model loaders, transcoders and rewinders. Finally each module in the list
 * adds its own components, and the method returns null if one of them cannot.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

public abstract class RegistryFactory {

    /**
     * arrayList must hold ComponentModule instances, because the final loop reads it through an
     * unchecked cast. Every built-in entry is appended before any module runs.
     */
    public static ComponentRegistry createRegistry(com.bumptech.glide.a builder, ArrayList arrayList) {
        BitmapPool bitmapPool = builder.s;
        ArrayPool arrayPool = builder.Z;
        Context context = builder.Y.getApplicationContext();
        TaggedWrapper taggedValues = builder.Y.flags;
        ComponentRegistry registry = new ComponentRegistry();
        HeaderParserRegistrar headerParserRegistrar = new HeaderParserRegistrar();
        DeviceInfo parserRegistry = registry.headerParserRegistry;
        // Each parser is appended while holding the monitor of the parser registry object, the
        // same lock any other code synchronizing on it would take.
        synchronized (parserRegistry) {
            ((ArrayList) parserRegistry.entries).add(headerParserRegistrar);
        }
        ImageTypeRegistrar imageTypeRegistrar = new ImageTypeRegistrar();
        DeviceInfo parserRegistry2 = registry.headerParserRegistry;
        synchronized (parserRegistry2) {
            ((ArrayList) parserRegistry2.entries).add(imageTypeRegistrar);
        }
        Resources resources = context.getResources();
        // Read after both parser additions above. The GIF decoder, both animation bridges and the
        // stream animation decoder all take this same list.
        ArrayList parsers = registry.getHeaderParsers();
        ByteBufferGifDecoder byteBufferGifDecoder =
                new ByteBufferGifDecoder(context, parsers, bitmapPool, arrayPool);
        // Static option reads; they make sure the owning classes are initialised here.
        Object decoderOption =
                ByteBufferBitmapDecoder.DEFAULT_OPTION;
        ByteBufferBitmapDecoder byteBufferBitmapDecoder =
                new ByteBufferBitmapDecoder(bitmapPool, new TaskSuccessListener(4));
        Object resourceDecoderOption = ResourceDecoderFactory.DEFAULT_OPTION;
        ArrayList parsers2 = registry.getHeaderParsers();
        ResourceDecoderFactory resourceDecoderFactory2 =
                new ResourceDecoderFactory(parsers2, resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder byteBufferBitmapDecoder2;
        ResourceDecoder inputStreamBitmapDecoder;
        // The flag is tested by key presence only, whatever value is stored. With it, both source
        // types get PassthroughDecoder instances. Without it, both wrap resourceDecoderFactory2.
        // Both variables are reused for the Bitmap and BitmapDrawable decoders below, so this
        // single test switches four registrations.
        if (((Map) taggedValues.values).containsKey(HardwareBitmapMarker.class)) {
            inputStreamBitmapDecoder = new PassthroughDecoder(1);
            byteBufferBitmapDecoder2 = new PassthroughDecoder(0);
        } else {
            byteBufferBitmapDecoder2 = new ResourceDecoderLegacy(resourceDecoderFactory2, 0);
            inputStreamBitmapDecoder = new DecoderAdapter(2, resourceDecoderFactory2, arrayPool);
        }
        // Each source type gets its own AnimationDecoderBridge over the shared parsers and pool.
        // Only the second argument differs: 1 for InputStream and 0 for ByteBuffer.
        AnimationLoader animationLoader =
                new AnimationLoader(new AnimationDecoderBridge(parsers, arrayPool), 1);
        registry.appendDecoder("Animation", InputStream.class, Drawable.class, animationLoader);
        AnimationLoader animationLoader2 =
                new AnimationLoader(new AnimationDecoderBridge(parsers, arrayPool), 0);
        registry.appendDecoder("Animation", ByteBuffer.class, Drawable.class, animationLoader2);
        ResourceLoaderFactory resourceLoaderFactory = new ResourceLoaderFactory(context);
        BitmapEncoderFactory bitmapEncoderFactory = new BitmapEncoderFactory(arrayPool);
        Object streamEncoderOption = StreamEncoderFactory.DEFAULT_OPTION;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // These two encoders are used only as transcoders at the end. The one built with 11
        // handles Bitmap to byte[], the one built with 15 handles AnimatedImage to byte[], and
        // both are passed together for Drawable to byte[].
        StreamEncoderFactory streamEncoder = new StreamEncoderFactory(11);
        StreamEncoderFactory streamEncoder2 = new StreamEncoderFactory(15);
        ContentResolver contentResolver = context.getContentResolver();
        registry.appendEncoder(ByteBuffer.class, new ByteBufferEncoderFactory(12));
        registry.appendEncoder(InputStream.class, new MultiCallbackAdapter(14, arrayPool));
        registry.appendDecoder("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder2);
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, inputStreamBitmapDecoder);
        // Skipped when Build.FINGERPRINT equals "robolectric". ParcelFileDescriptor sources still
        // get the byteBufferBitmapDecoder entry appended just after, so in that case this method
        // appends one Bitmap decoder for that source instead of two.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            ResourceDecoderLegacy resourceDecoderLegacy =
                    new ResourceDecoderLegacy(resourceDecoderFactory2, 1);
            registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, resourceDecoderLegacy);
        }
        FileDescriptorFactory fileDescriptorFactory = new FileDescriptorFactory(4);
        registry.appendDecoder("Bitmap", AssetFileDescriptor.class, Bitmap.class,
                new ByteBufferBitmapDecoder(bitmapPool, fileDescriptorFactory));
        registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.appendModelLoader(Bitmap.class, Bitmap.class, IdentityFactory.INSTANCE);
        registry.appendDecoder("Bitmap", Bitmap.class, Bitmap.class, new BitmapPassthroughDecoder(1));
        // The BitmapDrawable resource encoder below is built on this same bitmapEncoderFactory
        // instance, so Bitmap and BitmapDrawable encoding share it.
        registry.appendResourceEncoder(Bitmap.class, bitmapEncoderFactory);
        // Each BitmapDrawable decoder wraps the matching Bitmap decoder with the app Resources.
        // The ByteBuffer and InputStream ones therefore follow the same flag choice made above.
        registry.appendDecoder("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class,
                new DecoderAdapter(resources, byteBufferBitmapDecoder2));
        registry.appendDecoder("BitmapDrawable", InputStream.class, BitmapDrawable.class,
                new DecoderAdapter(resources, inputStreamBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class,
                new DecoderAdapter(resources, byteBufferBitmapDecoder));
        registry.appendResourceEncoder(BitmapDrawable.class,
                new ActivityLauncher(bitmapPool, bitmapEncoderFactory, 15, false));
        // InputStream input goes through StreamAnimationDecoder, which is given the ByteBuffer GIF
        // decoder. ByteBuffer input is registered with that decoder directly.
        StreamAnimationDecoder streamAnimationDecoder =
                new StreamAnimationDecoder(parsers, byteBufferGifDecoder, arrayPool);
        registry.appendDecoder("Animation", InputStream.class, AnimatedImage.class, streamAnimationDecoder);
        registry.appendDecoder("Animation", ByteBuffer.class, AnimatedImage.class, byteBufferGifDecoder);
        registry.appendResourceEncoder(AnimatedImage.class, new IdentityFactory(15));
        registry.appendModelLoader(AnimatedImageVariant.class, AnimatedImageVariant.class, IdentityFactory.INSTANCE);
        VariantDecoder variantDecoder = new VariantDecoder(bitmapPool);
        registry.appendDecoder("Bitmap", AnimatedImageVariant.class, Bitmap.class, variantDecoder);
        registry.appendDecoder("legacy_append", Uri.class, Drawable.class, resourceLoaderFactory);
        registry.appendDecoder("legacy_append", Uri.class, Bitmap.class,
                new DecoderAdapter(1, resourceLoaderFactory, bitmapPool));
        registry.registerRewinder(new ContentDecoderFactory());
        registry.appendModelLoader(File.class, ByteBuffer.class, new FileModelFactory(12));
        registry.appendModelLoader(File.class, InputStream.class, new FileStreamLoader(new StreamFactory(15)));
        registry.appendDecoder("legacy_append", File.class, File.class, new BitmapPassthroughDecoder(0));
        registry.appendModelLoader(File.class, ParcelFileDescriptor.class, new FileStreamLoader(new ParcelFactory(15)));
        registry.appendModelLoader(File.class, File.class, IdentityFactory.INSTANCE);
        registry.registerRewinder(new FileDecoderAdapter(arrayPool));
        // Same fingerprint check as above. Under "robolectric" this rewinder is left out, while
        // the other two are still registered.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.registerRewinder(new ThumbnailFactory());
        }
        ResourceModelLoader resourceModelLoader = new ResourceModelLoader(context, 0);
        ContextLoaderFactory resourceModelLoader2 = new ContextLoaderFactory(context, 0);
        AssetLoaderFactory assetLoaderFactory = new AssetLoaderFactory(context, 1);
        // Each resource-id loader is registered for both int and Integer, so a lookup by either
        // class finds one. The InputStream and AssetFileDescriptor targets are appended twice:
        // once here with context-based loaders, and again below with Resources-based ones.
        registry.appendModelLoader(int.class, InputStream.class, resourceModelLoader);
        registry.appendModelLoader(Integer.class, InputStream.class, resourceModelLoader);
        registry.appendModelLoader(int.class, AssetFileDescriptor.class, resourceModelLoader2);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, resourceModelLoader2);
        registry.appendModelLoader(int.class, Drawable.class, assetLoaderFactory);
        registry.appendModelLoader(Integer.class, Drawable.class, assetLoaderFactory);
        // Uri to InputStream is appended eight times in this method, each with a different loader.
        // Moving any of these calls changes the order in which they reach the registry.
        registry.appendModelLoader(Uri.class, InputStream.class, new ResourceModelLoader(context, 4));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new AssetLoaderFactory(context, 3));

        ResourceUriFactory resourceUriFactory = new ResourceUriFactory(11, resources);
        ResourceAdapter resourceAdapter = new ResourceAdapter(10, resources);
        ResourceStreamFactory resourceStreamFactory = new ResourceStreamFactory(resources);

        registry.appendModelLoader(Integer.class, Uri.class, resourceUriFactory);
        registry.appendModelLoader(int.class, Uri.class, resourceUriFactory);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, resourceAdapter);
        registry.appendModelLoader(int.class, AssetFileDescriptor.class, resourceAdapter);
        registry.appendModelLoader(Integer.class, InputStream.class, resourceStreamFactory);
        registry.appendModelLoader(int.class, InputStream.class, resourceStreamFactory);
        registry.appendModelLoader(String.class, InputStream.class, new DeviceInfo(18));
        registry.appendModelLoader(Uri.class, InputStream.class, new DeviceInfo(18));
        registry.appendModelLoader(String.class, InputStream.class, new StringLoaderFactory(20));
        registry.appendModelLoader(String.class, ParcelFileDescriptor.class, new TaskSuccessListener(19));
        registry.appendModelLoader(String.class, AssetFileDescriptor.class, new StringAssetFactory(19));
        registry.appendModelLoader(Uri.class, InputStream.class,
                new ServiceAdapter(8, context.getAssets()));
        Object assetDescriptorOption = AssetDescriptorFactory.DEFAULT_OPTION;
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class,
                new AssetDescriptorFactory(9, context.getAssets()));
        registry.appendModelLoader(Uri.class, InputStream.class, new AssetLoaderFactory(context, 2));
        ResourceModelLoader resourceModelLoader3 =
                new ResourceModelLoader(context, 3);
        registry.appendModelLoader(Uri.class, InputStream.class, resourceModelLoader3);
        registry.appendModelLoader(Uri.class, InputStream.class,
                new ContentLoaderFactory(context, InputStream.class));
        registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class,
                new ContentLoaderFactory(context, ParcelFileDescriptor.class));
        registry.appendModelLoader(Uri.class, InputStream.class,
                new MultiCallbackAdapter(16, contentResolver));
        registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class,
                new ResourceAdapter(15, contentResolver));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class,
                new MultiTypeHandler(14, contentResolver));
        registry.appendModelLoader(Uri.class, InputStream.class, new UrlFactory(20));
        registry.appendModelLoader(URL.class, InputStream.class, new IdentityFactory(20));
        registry.appendModelLoader(Uri.class, File.class, new ContextLoaderFactory(context, 3));
        registry.appendModelLoader(CacheableUrl.class, InputStream.class, new TaggedWrapper(26));
        registry.appendModelLoader(byte[].class, ByteBuffer.class, new TaskSuccessListener(11));
        registry.appendModelLoader(byte[].class, InputStream.class, new PathUtils(12));
        registry.appendModelLoader(Uri.class, Uri.class, IdentityFactory.INSTANCE);
        registry.appendModelLoader(Drawable.class, Drawable.class, IdentityFactory.INSTANCE);
        registry.appendDecoder("legacy_append", Drawable.class, Drawable.class, new BitmapPassthroughDecoder(2));
        registry.registerTranscoder(Bitmap.class, BitmapDrawable.class,
                new ResourceStreamFactory(resources));
        registry.registerTranscoder(Bitmap.class, byte[].class, streamEncoder);
        registry.registerTranscoder(Drawable.class, byte[].class,
                new ApiClient(bitmapPool, streamEncoder, streamEncoder2, 18));
        registry.registerTranscoder(AnimatedImage.class, byte[].class, streamEncoder2);

        ByteBufferBitmapDecoder legacyByteBufferDecoder =
                new ByteBufferBitmapDecoder(bitmapPool, new StringAssetFactory(4));
        registry.appendDecoder("legacy_append", ByteBuffer.class, Bitmap.class, legacyByteBufferDecoder);
        registry.appendDecoder("legacy_append", ByteBuffer.class, BitmapDrawable.class,
                new DecoderAdapter(resources, legacyByteBufferDecoder));

        // Modules run in list order. Only AbstractMethodError is caught, so any other throwable
        // from a module propagates to the caller.
        for (ComponentModule componentModule : (ArrayList<ComponentModule>) arrayList) {
            try {
                componentModule.registerComponents();
            } catch (AbstractMethodError e) {
                FailureHandler.report(
                        "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including" +
                                " Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency." +
                                " The v3 module name is: " + componentModule.getClass().getName(), e);
                // Returns at the first such module, so the remaining modules never run and the
                // caller receives null instead of the already-built registry.
                return null;
            }
        }
        return registry;
    }
}
