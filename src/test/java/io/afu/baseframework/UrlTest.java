/*
 * Tests the URL-splitting helpers and redirect following against a local HTTP server. The server
 * is started once for the class and answers mapped paths with a 302 and a Location header, and
 * every other path with a 200. It binds an ephemeral port, so the base strings ip and named exist
 * only after startup. Both strings point at the same server, which lets each assertion show which
 * host form a hop carries.
 */
package io.afu.baseframework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.afu.baseframework.exceptions.BaseException;
import io.afu.baseframework.utils.ShortUrl;
import io.afu.baseframework.utils.UrlUtils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UrlTest {

    private static HttpServer server;
    private static String ip;
    private static String named;

    @BeforeAll
    static void startRedirectServer() throws Exception {
        // Port 0 asks the OS for a free port, which the next line reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        ip = "http://127.0.0.1:" + port;
        named = "http://localhost:" + port;
        Map<String, String> locations = new HashMap<>();
        locations.put("/s/abc", named + "/r/one");   // absolute
        locations.put("/r/one", "/r/deep/two");      // root-relative
        // Resolved against /r/deep/, this gives /r/deep/three, which has no mapping, so the chain
        // ends there with a 200.
        locations.put("/r/deep/two", "three");       // relative to the current path
        locations.put("/loop/a", "/loop/b");
        locations.put("/loop/b", "/loop/a");
        server.createContext("/", exchange -> {
            String location = locations.get(exchange.getRequestURI().getPath());
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(location != null ? 302 : 200, -1);
            exchange.close();
        });
        server.start();
    }

    @AfterAll
    static void stopRedirectServer() {
        server.stop(0);
    }

    @Test
    void urlParts() {
        String url = "https://blog.site.example/user/article/100";
        assertEquals("https", UrlUtils.getSchema(url));
        assertEquals("http", UrlUtils.getSchema("http://a.example"));
        assertNull(UrlUtils.getSchema("ftp://a.example"));
        assertEquals("blog.site.example", UrlUtils.getDomain(url));
        assertEquals("https://blog.site.example/user/article/", UrlUtils.getCurrentPath(url));
        assertEquals("https://blog.site.example", UrlUtils.getUrlWithoutPath(url));
    }

    @Test
    void followsEveryKindOfRedirect() throws Exception {
        // Every hop carries localhost because the first Location was absolute on that host and the
        // later ones are relative to it.
        assertEquals(Arrays.asList(named + "/r/one", named + "/r/deep/two", named + "/r/deep/three"),
                ShortUrl.getAllUrlRedirections(ip + "/s/abc", null));
        assertEquals(named + "/r/one", ShortUrl.getLastDomainOfFirstUrl(ip + "/s/abc"));
        // With no redirect, the input URL comes back unchanged.
        assertEquals(ip + "/r/deep/three", ShortUrl.getLastDomainOfFirstUrl(ip + "/r/deep/three"));
    }

    @Test
    void stopsOnALoopAndReportsFailures() throws Exception {
        // The chain runs a to b to a, and the list ends once a appears again.
        assertEquals(Arrays.asList(ip + "/loop/b", ip + "/loop/a"), ShortUrl.getAllUrlRedirections(ip + "/loop/a", null));
        assertThrows(BaseException.class, () -> ShortUrl.getAllUrlRedirections("not a url", null));
    }
}
