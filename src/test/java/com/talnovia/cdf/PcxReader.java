/*
 * Decodes a PCX graphic from the text a test received into rows of '#' and '.', so assertions
 * compare pictures rather than bytes. graphic finds GM"name", reads the decimal size up to the
 * CRLF, and passes exactly that many chars after it to rows. rows checks the header, expands the
 * run-length bytes into bits and cuts each scan line to the image width. Each char stands for one
 * byte, as PrinterPeer decodes with ISO-8859-1.
 */
package com.talnovia.cdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Reads back the PCX graphics the printer received: one string a scan line, '#' where a dot
 * prints and '.' where it doesn't.
 */
public class PcxReader {

    /** The rows of the graphic that follows GM"name"size in the received text. */
    public static String[] graphic(String received, String name) {
        String header = "GM\"" + name + "\"";
        int start = received.indexOf(header);
        assertTrue(received, start >= 0);
        int end = received.indexOf("\r\n", start);
        // For GM"logo"1234 followed by CRLF, the size read is 1234.
        int size = Integer.parseInt(received.substring(start + header.length(), end));
        // end + 2 skips the CRLF, so the first char taken is the 0x0A marker.
        return rows(received.substring(end + 2, end + 2 + size));
    }

    private static String[] rows(String pcx) {
        assertEquals(0x0A, pcx.charAt(0));
        assertEquals(1, pcx.charAt(2));
        assertEquals(1, pcx.charAt(3));
        // The header stores the last column, width - 1, as a little-endian word.
        int width = word(pcx, 8) + 1;
        int height = word(pcx, 10) + 1;
        int bytesPerLine = word(pcx, 66);
        StringBuilder bits = new StringBuilder();
        for (int i = 128; i < pcx.length(); i++) {
            int b = pcx.charAt(i);
            int count = 1;
            // A byte with both top bits set is a count: its low six bits give the run length and
            // the next char holds the value.
            if ((b & 0xC0) == 0xC0) {
                count = b & 0x3F;
                b = pcx.charAt(++i);
            }
            for (int c = 0; c < count; c++) {
                for (int bit = 7; bit >= 0; bit--) {
                    // A 0 bit prints, so it becomes '#'.
                    bits.append((b >> bit & 1) == 0 ? '#' : '.');
                }
            }
        }
        // The bits must fill height lines exactly; a 600-pixel width gives 76 bytes, so 608 bits a
        // line.
        assertEquals(height * bytesPerLine * 8, bits.length());
        String[] rows = new String[height];
        for (int y = 0; y < height; y++) {
            // Padding bits past width are dropped.
            rows[y] = bits.substring(y * bytesPerLine * 8, y * bytesPerLine * 8 + width);
        }
        return rows;
    }

    private static int word(String s, int offset) {
        return s.charAt(offset) | s.charAt(offset + 1) << 8;
    }
}
