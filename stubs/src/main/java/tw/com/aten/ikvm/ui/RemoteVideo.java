package tw.com.aten.ikvm.ui;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ATEN KVM viewer that screen capture runs as
 * {@code java -jar <jar> IP USER PASS --filename-FILE ...}: it writes a blank PNG to FILE and exits 0,
 * or prints why and exits non-zero. It does not connect to the BMC.
 */
public class RemoteVideo {
    private static final String ARG_FILENAME = "--filename-";

    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        String fileName = null;
        for (int i = 3; i < args.length; i++) {
            if (args[i].startsWith(ARG_FILENAME)) {
                fileName = args[i].substring(ARG_FILENAME.length());
            }
        }
        if (fileName == null || fileName.isEmpty()) {
            System.out.println("Usage: RemoteVideo IP USER PASS --filename-FILE [options]");
            System.exit(3);
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.setUseCache(false);
            // Always blank: IP, user and password are never read, so no remote screen is captured.
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", png);
            Files.write(Paths.get(fileName), png.toByteArray());
        } catch (IOException e) {
            System.out.println("Can't write screenshot " + fileName + ": " + e);
            System.exit(2);
        }
        System.out.println("Screenshot saved to " + fileName);
    }
}
