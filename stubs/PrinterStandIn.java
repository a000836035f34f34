// Printer stand-in: a plain TCP peer on 127.0.0.1 that takes the place of the WiFi label printer,
// which is a device and is not rebuilt here. It prints each command it receives; after GM, GD and
// GW it reads the binary data that the command declares and shows only its size; it answers an RR
// line with the data of the last RF line it received. Nothing is printed on paper.
// Run: java stubs/PrinterStandIn.java PORT
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterStandIn {
    private static final Charset GBK = Charset.forName("GBK");
    // GD"name"bytes,rows, and GWx,y,bytes,rows, end in a comma, and their data follows at once.
    private static final Pattern BINARY = Pattern.compile("(?:GD\"[^\"]*\"|GW-?\\d+,-?\\d+,)(\\d+),(\\d+),");
    // GM"name"size ends its line, and size bytes of PCX data follow.
    private static final Pattern PCX = Pattern.compile("GM\"[^\"]*\"(\\d+)");
    private static final Pattern RF = Pattern.compile("RF(?:-?\\d+,){5}(.*)");
    private static volatile String lastRfData = "";

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("printer stand-in listening on 127.0.0.1:" + port);
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    private static void serve(Socket socket) {
        System.out.println("connected: " + socket.getRemoteSocketAddress());
        try (Socket s = socket; InputStream in = new BufferedInputStream(s.getInputStream());
             OutputStream out = s.getOutputStream()) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                if (b == '\n') {
                    command(line.toString(GBK.name()).replace("\r", ""), in, out);
                    line.reset();
                    continue;
                }
                line.write(b);
                if (b == ',' && line.size() > 2) {
                    String head = line.toString(GBK.name());
                    Matcher m = BINARY.matcher(head);
                    if (m.matches()) {
                        int size = Integer.parseInt(m.group(1)) * Integer.parseInt(m.group(2));
                        System.out.println(head + " <" + skip(in, size) + " bytes of data>");
                        line.reset();
                    }
                }
            }
            if (line.size() > 0) {
                System.out.println(line.toString(GBK.name()));
            }
        } catch (IOException e) {
            System.out.println("connection ended: " + e.getMessage());
        }
        System.out.println("disconnected");
    }

    private static void command(String line, InputStream in, OutputStream out) throws IOException {
        Matcher pcx = PCX.matcher(line);
        Matcher rf = RF.matcher(line);
        if (pcx.matches()) {
            System.out.println(line + " <" + skip(in, Integer.parseInt(pcx.group(1))) + " bytes of PCX data>");
            return;
        }
        System.out.println(line);
        if (rf.matches()) {
            lastRfData = rf.group(1);
        } else if (line.startsWith("RR")) {
            out.write((lastRfData + "\r\n").getBytes(GBK));
            out.flush();
        }
    }

    /** Reads and drops up to size bytes; returns how many arrived. */
    private static long skip(InputStream in, long size) throws IOException {
        long done = 0;
        while (done < size && in.read() != -1) {
            done++;
        }
        return done;
    }
}
