/*
 * Rewrites outgoing URLs aimed at the app's own hosts so they reach a server chosen at run time.
 * url() does the rewrite. install() hooks it into xUtils by registering XRequest for http and
 * https, and into Glide by putting a String loader ahead of Glide's own. Both hooks call url() on
 * every request, so the property is read per request and a change takes effect on the next URL.
 */
package model.NetworkUtils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import org.xutils.http.RequestParams;
import org.xutils.http.request.HttpRequest;
import org.xutils.http.request.UriRequestFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * The one setting that points the app's backend host names (every *.example host and
 * service.lilyclass.com) at another server: the Java system property "lilyenglish.backend", for
 * example http://127.0.0.1:8080. The scheme, host and port of such a URL are replaced by the
 * setting; path and query stay. Unset, every URL stays as the app wrote it.
 */
public final class BackendHost {
    public static final String PROPERTY = "lilyenglish.backend";

    /**
     * Set once the xUtils hook is registered, so repeated install() calls do not register it
     * again.
     */
    private static boolean xutils;
    /**
     * Set separately, so a first call without a context can still add the Glide hook on a later
     * call that has one.
     */
    private static boolean glide;

    private BackendHost() {
    }

    /** The address to use for url: the replacement's when the setting is on and url names an app host. */
    public static String url(String url) {
        String base = System.getProperty(PROPERTY);
        // With the setting unset or empty, or no URL at all, the input comes back unchanged.
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        // A URL without "://" (a relative path, for example) has no host to match and stays as it
        // is.
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        hostStart += 3;
        int hostEnd = hostStart;
        // The authority ends at the first '/', '?' or '#', or at the end of the string.
        while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        String host = url.substring(hostStart, hostEnd).toLowerCase();
        // Drops the port before matching, e.g. "api.example:8443" becomes "api.example".
        if (host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        if (!host.endsWith(".example") && !host.endsWith("lilyclass.com")) {
            return url;
        }
        // Drops one trailing slash so the base and the path, which starts with '/', do not form a
        // double slash.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(hostEnd);
    }

    /**
     * Once at start: every xUtils request (HttpUtils, x.image(), downloads) takes its address from
     * url(); with a context, Glide's string loads do too.
     */
    public static synchronized void install(Context context) {
        if (!xutils) {
            xutils = true;
            // xUtils then builds every http and https request with XRequest instead of its default
            // request class.
            UriRequestFactory.registerRequestClass("http", XRequest.class);
            UriRequestFactory.registerRequestClass("https", XRequest.class);
        }
        if (context != null && !glide) {
            glide = true;
            // prepend places this loader ahead of Glide's built-in String loaders, so it is asked
            // first.
            Glide.get(context).getRegistry().prepend(String.class, InputStream.class, new GlideLoaderFactory());
        }
    }

    /** xUtils' HTTP request with its address passed through url(). */
    public static class XRequest extends HttpRequest {
        public XRequest(RequestParams params, Type loadType) throws Throwable {
            super(params, loadType);
        }

        @Override
        protected String buildQueryUrl(RequestParams params) throws IOException {
            // super builds the full address including query parameters, so the query survives the
            // rewrite.
            return url(super.buildQueryUrl(params));
        }
    }

    /** Glide: a string URL of an app host is loaded from url() through Glide's own HTTP loader. */
    static class GlideLoaderFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
            // Glide's own GlideUrl loader does the actual HTTP fetch; this factory only supplies
            // the rewritten address.
            final ModelLoader<GlideUrl, InputStream> http = factory.build(GlideUrl.class, InputStream.class);
            return new ModelLoader<String, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                    return http.buildLoadData(new GlideUrl(url(model)), width, height, options);
                }

                @Override
                public boolean handles(String model) {
                    // Claims a string only when url() would change it. Other hosts, and every
                    // string while the setting is off, fall through to Glide's default loaders.
                    return !model.equals(url(model));
                }
            };
        }

        @Override
        public void teardown() {
        }
    }
}
