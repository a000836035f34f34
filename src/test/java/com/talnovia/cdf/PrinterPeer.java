package com.talnovia.cdf;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The tests' printer: a TCP peer on 127.0.0.1 that keeps every byte it receives (one char a byte)
 * and, if given a reply, sends it back once the first bytes arrive.
 */
public class PrinterPeer implements Closeable {
    private final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile Socket socket;

    public PrinterPeer(final String reply) throws IOException {
        Thread thread = new Thread(() -> {
            try {
                socket = server.accept();
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    boolean first;
                    synchronized (received) {
                        first = received.size() == 0;
                        received.write(buffer, 0, n);
                    }
                    if (reply != null && first) {
                        socket.getOutputStream().write(reply.getBytes(StandardCharsets.ISO_8859_1));
                    }
                }
            } catch (IOException ignored) {
                // the test closed the peer
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public PrinterPeer() throws IOException {
        this(null);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Waits up to 5 s until what has arrived ends with end, then returns it all and forgets it. */
    public String take(String end) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!text().endsWith(end) && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        synchronized (received) {
            String text = text();
            received.reset();
            return text;
        }
    }

    public String text() {
        synchronized (received) {
            return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Drops the connection with a reset, so the app's next writes fail. */
    public void reset() throws IOException, InterruptedException {
        socket.setSoLinger(true, 0);
        socket.close();
        Thread.sleep(200);
    }

    @Override
    public void close() throws IOException {
        server.close();
        if (socket != null) {
            socket.close();
        }
    }
}
