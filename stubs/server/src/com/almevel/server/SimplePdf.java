// Stands in for the school's server (part of the local replacement in stubs/server): the PDF the wrong-question download builds.
package com.almevel.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain text PDF: lines of text wrapped to the page width and laid out on as many pages as they
 * need. The text is written in the reader's own Chinese font (STSong-Light with the UniGB-UCS2-H
 * encoding, which PDF readers provide), so nothing is embedded.
 */
final class SimplePdf {

    /** Page size in points: A4 or B5. */
    static final float[] A4 = {595, 842};
    static final float[] B5 = {499, 709};

    private static final float MARGIN = 50;
    private static final float SIZE = 11;
    private static final float TITLE_SIZE = 16;
    private static final float LEADING = 17;

    private final float width;
    private final float height;
    /** Each line: its font size and text. */
    private final List<Object[]> lines = new ArrayList<>();

    SimplePdf(float[] page) {
        width = page[0];
        height = page[1];
    }

    void title(String text) {
        wrap(text, TITLE_SIZE);
        lines.add(new Object[]{SIZE, ""});
    }

    void line(String text) {
        for (String paragraph : text.split("\n", -1)) {
            wrap(paragraph, SIZE);
        }
    }

    /** Splits a paragraph where it reaches the right margin (a CJK character is 1 em, others half). */
    private void wrap(String text, float size) {
        float room = width - 2 * MARGIN;
        StringBuilder current = new StringBuilder();
        float used = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            float w = (c < 0x2E80 ? 0.5f : 1f) * size;
            if (used + w > room && current.length() > 0) {
                lines.add(new Object[]{size, current.toString()});
                current.setLength(0);
                used = 0;
            }
            current.append(c);
            used += w;
        }
        lines.add(new Object[]{size, current.toString()});
    }

    byte[] toBytes() {
        int perPage = (int) ((height - 2 * MARGIN) / LEADING);
        List<String> pages = new ArrayList<>();
        for (int from = 0; from < Math.max(1, lines.size()); from += perPage) {
            StringBuilder content = new StringBuilder("BT\n");
            float y = height - MARGIN;
            for (int i = from; i < Math.min(lines.size(), from + perPage); i++) {
                y -= LEADING;
                content.append(String.format(java.util.Locale.ROOT, "/F1 %.0f Tf 1 0 0 1 %.0f %.0f Tm <%s> Tj\n",
                        (Float) lines.get(i)[0], MARGIN, y, hex((String) lines.get(i)[1])));
            }
            pages.add(content.append("ET\n").toString());
        }
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(6 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R /DW 1000 /W [1 95 500] >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add(String.format(java.util.Locale.ROOT, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 %.0f %.0f]"
                    + " /Resources << /Font << /F1 3 0 R >> >> /Contents %d 0 R >>", width, height, 7 + 2 * i));
            byte[] stream = pages.get(i).getBytes(StandardCharsets.ISO_8859_1);
            objects.add("<< /Length " + stream.length + " >>\nstream\n" + pages.get(i) + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        long xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) {
            table.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    /** The text as UCS-2 (big-endian) hex, as the UniGB-UCS2-H encoding reads it. */
    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            hex.append(String.format(java.util.Locale.ROOT, "%04X", (int) text.charAt(i)));
        }
        return hex.toString();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
