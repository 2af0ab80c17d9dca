/*
 * Runs one of five deferred actions, chosen by kind and built from up to three captured objects.
 * The actions are: decoding a byte stream with a resolver from a config holder; finding the Java
 * generic supertype that matches a model type's class; wrapping a scope computation in a
 * LazyValue; loading the embedded player page into a web view; and mapping settings and items
 * through a mapper. Any throwable, checked or not, leaves invoke unwrapped.
 */
package unnamed;

import android.webkit.WebSettings;

import com.cyvabex.gs.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class DelegatingCallable extends LambdaBase implements Thunk {
    /**
     * Kinds 0 to 3 select fixed branches in invoke; any other value selects the mapper branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DelegatingCallable(Object capture0, Object capture1, Object capture2, int kind) {
        super(0);
        this.kind = kind;
        this.primary = capture0;
        this.secondary = capture1;
        this.tertiary = capture2;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            Object capture2 = this.tertiary;
            Object capture1 = this.secondary;
            Object capture0 = this.primary;
            switch (i) {
                case 0:
                    return ((Decoder) capture0).decode(
                            (ByteArrayInputStream) capture1,
                            ((ServiceBundle) ((DecoderConfigHolder) capture2).config.value)
                                    .resolver);
                case 1:
                    TypeOwner owner = (TypeOwner) capture1;
                    JavaClassHolder holder = (JavaClassHolder) capture2;
                    ClassifierNode classifier = ((TypeModel) capture0).getConstructor().getDeclaration();
                    Type genericSuperclass;
                    // Only class declarations can be matched; any other classifier goes to
                    // Failures.raise, and the result is null if that call returns.
                    if (classifier instanceof ClassNode) {
                        Class superClass = ReflectionUtils.toJavaClass((ClassNode) classifier);
                        if (superClass == null) {
                            throw new ReflectionError("Unsupported superclass of " + owner + ": " + classifier);
                        }
                        Class javaClass = holder.javaClass;
                        // When the mapped class is the direct superclass, its generic form is
                        // used. Otherwise the class must be one of the implemented interfaces, and
                        // the generic interface at the same position is taken, because
                        // getInterfaces and getGenericInterfaces list interfaces in the same
                        // declaration order.
                        if (ObjectUtils.areEqual(javaClass.getSuperclass(), superClass)) {
                            genericSuperclass = javaClass.getGenericSuperclass();
                        } else {
                            Class[] interfaces = javaClass.getInterfaces();
                            int index = ArrayUtils.indexOf(superClass, interfaces);
                            // A negative index means the class is neither the superclass nor an
                            // implemented interface.
                            if (index < 0) {
                                throw new ReflectionError("No superclass of " + owner + " in Java reflection for " + classifier);
                            }
                            genericSuperclass = javaClass.getGenericInterfaces()[index];
                        }
                    } else {
                        Failures.raise("Supertype not a class: ", classifier);
                        genericSuperclass = null;
                    }
                    return genericSuperclass;
                case 2:
                    ScopeHost host = (ScopeHost) capture0;
                    ValueStorage storage = ((ComponentSet) host.context.components).storage;
                    // Host, request and target are combined into a ScopeComputation, which is
                    // paired with the host's component storage in a LazyValue.
                    ScopeComputation computation = new ScopeComputation(host, (ScopeRequest) capture1, (ScopeTarget) capture2);
                    return new LazyValue(storage, computation);
                case 3:
                    PlayerHostView hostView = (PlayerHostView) capture0;
                    PlayerWebView youTubePlayerWebView = hostView.getWebViewYouTubePlayer$core_release();
                    KindedCallback callback = new KindedCallback(17, (PlayerReadyCallback) capture2);
                    PlayerOptions playerOptions = (PlayerOptions) capture1;
                    // The ready callback is installed as the init listener before any page content
                    // is loaded.
                    youTubePlayerWebView.initListener = callback;
                    WebSettings settings = youTubePlayerWebView.getSettings();
                    // JavaScript is enabled for the page script and the bridge, and media may play
                    // without a user gesture.
                    settings.setJavaScriptEnabled(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    settings.setCacheMode(-1);
                    // Exposes a JsPlayerBridge for this web view to page scripts.
                    youTubePlayerWebView.addJavascriptInterface(new JsPlayerBridge(youTubePlayerWebView), "YouTubePlayerBridge");
                    InputStream openRawResource = youTubePlayerWebView.getResources().openRawResource(R.raw.ayp_youtube_player);
                    String str = "";
                    try {
                        try {
                            // The raw HTML resource is read line by line as UTF-8 and joined with
                            // newlines; any failure while reading becomes a RuntimeException.
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, "utf-8"));
                            ArrayList arrayList = new ArrayList();
                            LineReader.forEachLine(bufferedReader, new ListAppender(arrayList, 1));
                            str = CollectionUtils.joinToString(arrayList, "\n", null, null, null, 62);
                        } catch (Exception e) {
                            throw new RuntimeException("Can't parse HTML file.");
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            // On failure the stream is closed with the pending throwable before it
                            // propagates.
                            Closeables.closeFinally(openRawResource, t);
                        }
                    }
                    openRawResource.close();
                    // The player options' toString text replaces the <<injectedPlayerVars>>
                    // placeholder, and the options' origin string becomes the base URL for the
                    // page.
                    String html = StringPrefixes.replace(str, "<<injectedPlayerVars>>", playerOptions.toString());
                    String origin = playerOptions.options.getString("origin");
                    youTubePlayerWebView.loadDataWithBaseURL(origin, html, "text/html", "utf-8", null);
                    youTubePlayerWebView.setWebChromeClient(new ChromeClientBridge(youTubePlayerWebView));
                    return UnitValue.INSTANCE;
                default:
                    // Maps the current settings value together with the item list.
                    ResultMapper mapper = ((MapperHolder) capture0).mapper;
                    List list = ((ItemSource) capture1).items();
                    return mapper.map(((SettingsHolder) capture2).settings.value, list);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream and JSON calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
