/*
 * A local stand-in for Tencent Cloud COS's PUT Object, for runs and tests; it is not the COS
 * service. Run: java stubs/CosServer.java [port] [folder]  (port 80 and folder cos-data by
 * default). PUT /<key> stores the body as <folder>/<key> and answers 200 with the body's MD5 as
 * its ETag; any other method answers 405. It checks no signature. It speaks plain HTTP/1.1 over
 * a socket, one request a connection, since the COS client reads the "ETag" header by its exact
 * case, which the JDK's HttpServer would rewrite.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public class CosServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        Path folder = Paths.get(args.length > 1 ? args[1] : "cos-data");
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            System.out.println("CosServer listening on 127.0.0.1:" + port + ", storing in " + folder.toAbsolutePath());
            while (true) {
                try (Socket socket = server.accept()) {
                    handle(socket, folder);
                } catch (IOException | RuntimeException e) {
                    System.err.println("CosServer: " + e);
                }
            }
        }
    }

    private static void handle(Socket socket, Path folder) throws IOException, NoSuchAlgorithmException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        String[] requestLine = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        if (!"PUT".equals(requestLine[0])) {
            reply(out, "405 Method Not Allowed", "");
            return;
        }
        if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
        in.readFully(body);
        Path file = folder.resolve(URI.create(requestLine[1]).getPath().substring(1));
        Files.createDirectories(file.getParent());
        Files.write(file, body);
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(body));
        reply(out, "200 OK", "ETag: \"" + md5 + "\"\r\n");
    }

    private static void reply(OutputStream out, String status, String headers) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\n" + headers + "Content-Length: 0\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed mid-request");
            }
            line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1).replace("\r", "");
    }
}
