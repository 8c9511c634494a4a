// Stand-in for RxHttp (rxhttp.wrapper.cookie.CookieStore): cookies kept per host, persisted in files in a folder.
package rxhttp.wrapper.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File dir;
    private final Map<String, List<Cookie>> byHost = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = load(url.host());
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
        dropExpired(stored);
        write(url.host(), stored);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> stored = load(url.host());
        if (dropExpired(stored)) {
            write(url.host(), stored);
        }
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : stored) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /** The host's cookies, read from its file on first use. */
    private List<Cookie> load(String host) {
        List<Cookie> cookies = byHost.get(host);
        if (cookies != null) {
            return cookies;
        }
        cookies = new ArrayList<>();
        File file = file(host);
        if (file.isFile()) {
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(host).build();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    Cookie cookie = Cookie.parse(url, line);
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            } catch (IOException ignored) {
                // an unreadable file is treated as no cookies
            }
        }
        byHost.put(host, cookies);
        return cookies;
    }

    private static boolean dropExpired(List<Cookie> cookies) {
        long now = System.currentTimeMillis();
        boolean changed = false;
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt() < now) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    /** Writes the host's persistent cookies (session cookies stay in memory only), one Set-Cookie line each. */
    private void write(String host, List<Cookie> cookies) {
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                text.append(cookie).append('\n');
            }
        }
        File file = file(host);
        if (text.length() == 0) {
            file.delete();
            return;
        }
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // cookies stay in memory when the folder cannot be written
        }
    }

    private File file(String host) {
        return new File(dir, host.replaceAll("[^A-Za-z0-9.-]", "_"));
    }
}
