import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Makes the media files of the stand-in language packs, so that no binary is kept in the repo: for each
 * SRC/<lang>/<lang>.json (the phrasebook) it writes, under OUT/<lang>/, a short WAV of silence for every
 * phrase's "audioFile" and a small one-colour PNG for every chapter's "icon". The build then zips
 * SRC/<lang>/ and OUT/<lang>/ together into the pack <lang>.zip that the stand-in host serves.
 * Usage: java PhrasebookMedia.java SRC OUT   (files already there are left as they are)
 */
public class PhrasebookMedia {
    private static final Pattern AUDIO = Pattern.compile("\"audioFile\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern ICON = Pattern.compile("\"icon\"\\s*:\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        File src = new File(args[0]);
        File out = new File(args[1]);
        int written = 0;
        File[] languages = src.listFiles(File::isDirectory);
        if (languages == null) {
            throw new IOException("No phrasebooks in " + src);
        }
        for (File languageDir : languages) {
            String lang = languageDir.getName();
            File json = new File(languageDir, lang + ".json");
            if (!json.isFile()) {
                continue;
            }
            String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8);
            File target = new File(out, lang);
            Matcher audio = AUDIO.matcher(text);
            while (audio.find()) {
                written += write(new File(target, audio.group(1)), silentWav(300));
            }
            Matcher icon = ICON.matcher(text);
            while (icon.find()) {
                written += write(new File(target, icon.group(1)), solidPng(icon.group(1)));
            }
        }
        System.out.println("phrasebook media: " + written + " file(s) written to " + out);
    }

    private static int write(File file, byte[] content) throws IOException {
        if (file.isFile()) {
            return 0;
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return 1;
    }

    /**
     * 8 kHz, 8-bit unsigned mono PCM, all samples at the midpoint (silence).
     */
    private static byte[] silentWav(int millis) {
        int rate = 8000;
        int samples = rate * millis / 1000;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        ascii(wav, "RIFF");
        int32(wav, 36 + samples);
        ascii(wav, "WAVE");
        ascii(wav, "fmt ");
        int32(wav, 16);          // fmt chunk size
        int16(wav, 1);           // PCM
        int16(wav, 1);           // mono
        int32(wav, rate);        // sample rate
        int32(wav, rate);        // byte rate
        int16(wav, 1);           // block align
        int16(wav, 8);           // bits per sample
        ascii(wav, "data");
        int32(wav, samples);
        for (int i = 0; i < samples; i++) {
            wav.write(0x80);
        }
        return wav.toByteArray();
    }

    private static byte[] solidPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.7f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void ascii(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }

    private static void int16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static void int32(ByteArrayOutputStream out, int value) {
        int16(out, value & 0xffff);
        int16(out, (value >> 16) & 0xffff);
    }
}
