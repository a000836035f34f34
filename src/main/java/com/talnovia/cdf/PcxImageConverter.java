package com.talnovia.cdf;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Turns a bitmap into the PCX file that the printer stores after GM"name"size: a 128-byte header,
 * then one bit a pixel, run-length encoded line by line. A bit of 0 is black and prints, so dark
 * pixels print and light or transparent ones stay blank.
 */
public class PcxImageConverter {

    public byte[] convertToPcx(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each scan line holds an even number of bytes; the padding bits stay white.
        int bytesPerLine = (width + 15) / 16 * 2;

        byte[] header = new byte[128];
        header[0] = 0x0A;                      // PCX
        header[1] = 5;                         // version 3.0
        header[2] = 1;                         // run-length encoded
        header[3] = 1;                         // bits per pixel
        putShort(header, 8, width - 1);        // xmax (xmin and ymin stay 0)
        putShort(header, 10, height - 1);      // ymax
        putShort(header, 12, 203);             // dots per inch
        putShort(header, 14, 203);
        header[19] = header[20] = header[21] = (byte) 0xFF; // palette: 0 black, 1 white
        header[65] = 1;                        // one plane
        putShort(header, 66, bytesPerLine);
        putShort(header, 68, 1);               // monochrome palette

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, header.length);
        int[] pixels = new int[width];
        byte[] line = new byte[bytesPerLine];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            Arrays.fill(line, (byte) 0xFF);
            for (int x = 0; x < width; x++) {
                int c = pixels[x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) >= 128 && luminance < 128) {
                    line[x >> 3] &= ~(0x80 >> (x & 7));
                }
            }
            encodeLine(line, out);
        }
        return out.toByteArray();
    }

    /**
     * A run of up to 63 equal bytes, or a single byte with its two top bits set, goes out as a
     * count byte (0xC0 | n) and the value; any other single byte goes out as it is.
     */
    private static void encodeLine(byte[] line, ByteArrayOutputStream out) {
        int i = 0;
        while (i < line.length) {
            int run = 1;
            while (i + run < line.length && run < 63 && line[i + run] == line[i]) {
                run++;
            }
            if (run > 1 || (line[i] & 0xC0) == 0xC0) {
                out.write(0xC0 | run);
            }
            out.write(line[i]);
            i += run;
        }
    }

    private static void putShort(byte[] b, int offset, int value) {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >> 8);
    }
}
