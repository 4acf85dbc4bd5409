// Part of the stand-in for the app's backend API server (see ApiServer): the pictures it hands out (avatars,
// room covers, gifts, the home tab's room-type cards, banners, medals, props, games, the room's emoji, blind boxes,
// the shop's tabs, galaxies, VIP cards, currencies and prizes), which the backend's artwork would be. Each is a
// plain placeholder drawn when asked for at art/SHAPE/KIND-ID.png: one solid shape in a colour of the thing's own,
// from its kind and id, with its name on it where the picture is all that tells a choice apart, when the machine
// has a font that draws the name (else the plain shape).
package com.p.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class Art {
    private Art() {
    }

    /** The address of a picture of shape (round, square, card, banner) for the thing kind/id, with word on it, or none. */
    static String url(String baseUrl, String shape, String kind, Object id, String word) {
        return baseUrl + "art/" + shape + "/" + kind + "-" + id + ".png"
                + (word == null ? "" : "?w=" + URLEncoder.encode(word, StandardCharsets.UTF_8));
    }

    /** The PNG at path (below art/) with the query's word, or null when path names no picture. */
    static byte[] png(String path, String query) throws IOException {
        String[] p = path.split("/");
        if (p.length != 2 || !p[1].endsWith(".png") || p[1].indexOf('-') < 0) return null;
        String thing = p[1].substring(0, p[1].length() - 4);
        String word = null;
        // the app appends resize parameters of its own to some addresses ("?x-oss-process=..."), which change nothing here
        for (String q : query == null ? new String[0] : query.split("[?&]")) {
            if (q.startsWith("w=")) word = URLDecoder.decode(q.substring(2), StandardCharsets.UTF_8);
        }
        int w, h;
        switch (p[0]) {
            case "round": w = h = 120; break;
            case "square": w = h = 160; break;
            case "card": w = 240; h = 120; break;
            case "banner": w = 360; h = 150; break;
            default: return null;
        }
        // a kind's ids turn the hue a sixth further each (turned by the kind); six ids on, the shade changes
        String kind = thing.substring(0, thing.indexOf('-')), id = thing.substring(thing.indexOf('-') + 1);
        long n = id.matches("\\d{1,18}") ? Long.parseLong(id) : id.hashCode() & 0x7fffffffL;
        float hue = (float) ((n * 0.1655 + (kind.hashCode() & 0xff) / 256.0) % 1.0);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(hue, n / 6 % 2 == 0 ? 0.35f : 0.6f, 0.95f));
        if (p[0].equals("round")) g.fillOval(0, 0, w, h);
        else if (p[0].equals("banner")) g.fillRect(0, 0, w, h);
        else g.fillRoundRect(0, 0, w, h, h / 5, h / 5);
        if (word != null && !word.isEmpty()) {
            // the word fits the middle square, which any crop of the picture keeps
            Font f = new Font(Font.SANS_SERIF, Font.BOLD, (int) Math.min(0.4 * h, 0.85 * Math.min(w, h) / word.length()));
            if (f.canDisplayUpTo(word) == -1) {
                g.setFont(f);
                g.setColor(new Color(0x333333));
                int tw = g.getFontMetrics().stringWidth(word);
                g.drawString(word, (w - tw) / 2, (h - g.getFontMetrics().getHeight()) / 2 + g.getFontMetrics().getAscent());
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
