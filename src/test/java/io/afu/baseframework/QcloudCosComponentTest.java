/*
 * Starts a stub COS server as a separate JVM process on port 80 and runs real uploads through
 * QcloudCosComponent against it. Each upload must return the domain joined to the object key, and
 * must leave the same bytes in the stub's bucket folder. Afterwards no idle-connection monitor
 * thread may remain alive.
 */
package io.afu.baseframework;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.afu.baseframework.components.QcloudCosComponent;

import com.qcloud.cos.http.IdleConnectionMonitorThread;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Both uploads run through the real COS SDK against stubs/CosServer.java, which surefire's
 * jdk.net.hosts.file setting makes the bucket's host.
 */
class QcloudCosComponentTest {

    /**
     * A static TempDir is shared by the whole class, so the server started once in BeforeAll
     * writes where the test later reads.
     */
    @TempDir
    static Path folder;

    private static Process cosServer;

    @BeforeAll
    static void startCosServer() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // The stub is launched from its source file with the current JVM's java binary. Its
        // arguments are the port and the bucket folder.
        cosServer = new ProcessBuilder(java, "stubs/CosServer.java", "80", folder.resolve("bucket").toString())
                .redirectErrorStream(true).start();
        // This blocks until the stub prints its first line; any other line, or none, fails setup
        // before the uploads run.
        String ready = new BufferedReader(new InputStreamReader(cosServer.getInputStream())).readLine();
        assertTrue(ready != null && ready.startsWith("CosServer listening"), ready);
    }

    @AfterAll
    static void stopCosServer() {
        // The process is destroyed so the stub does not keep port 80 after the tests.
        cosServer.destroy();
    }

    @Test
    void uploadsByFileNameAndByKey() throws Exception {
        Path photo = folder.resolve("photo.png");
        // Arbitrary bytes, including values above 0x7f, are used so that a mangled upload would
        // show in the byte-for-byte comparison.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(photo, bytes);
        // The credentials and bucket are placeholders that only the stub server ever sees.
        QcloudCosComponent cos = QcloudCosComponent.getInstance("id", "key", "examplebucket-1250000000", "ap-shanghai");

        // With no key given, the key is the file name, so the URL is the domain, a slash, then
        // photo.png.
        assertEquals("https://cdn.example/photo.png", cos.upload(photo.toString(), "https://cdn.example"));
        assertArrayEquals(bytes, Files.readAllBytes(folder.resolve("bucket/photo.png")));

        // With an explicit key, the object is stored under that nested path and the URL ends with
        // it.
        assertEquals("https://cdn.example/img/2026/a.png", cos.upload(photo.toString(), "img/2026/a.png", "https://cdn.example"));
        assertArrayEquals(bytes, Files.readAllBytes(folder.resolve("bucket/img/2026/a.png")));

        // each upload shuts its client down, so no idle-connection monitor is left running
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof IdleConnectionMonitorThread) {
                // Each monitor thread gets up to 5 seconds to finish before it is asserted dead.
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
