import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * What AGP's android.enableJetifier=true does, for Maven: copies every .aar of IN to OUT, rewriting the
 * ones whose classes still use the old support library (android.support.*) to androidx with Jetifier.
 * Run by the Java source launcher from antrun:  java -cp <jetifier-processor + deps> tools/Jetify.java IN OUT
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]);
        File out = new File(args[1]);
        if (in.isFile()) {   // one jar (an annotation processor such as arouter-compiler) -> OUT (a file)
            if (out.exists() && out.lastModified() >= in.lastModified()) return;
            out.getParentFile().mkdirs();
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true,
                    false, false, null).transform2(java.util.Collections.singleton(new FileMapping(in, out)), true, false);
            System.out.println("jetify: " + in.getName() + " -> " + out);
            return;
        }
        out.mkdirs();
        File[] aars = in.listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) return;
        Arrays.sort(aars);
        Set<FileMapping> todo = new LinkedHashSet<>();
        for (File aar : aars) {
            File target = new File(out, aar.getName());
            if (target.exists() && target.lastModified() >= aar.lastModified()) continue;
            if (usesSupportLibrary(aar)) {
                todo.add(new FileMapping(aar, target));
                System.out.println("jetify: " + aar.getName());
            } else {
                Files.copy(aar.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (todo.isEmpty()) return;
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // (config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        //  stripSignatures, dataBindingVersion) - the library's own defaults
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        processor.transform2(todo, true, false);
    }

    /**
     * true when a class of the AAR (classes.jar, libs/*.jar) mentions android/support/ and the AAR has no
     * androidx/ classes: androidx libraries themselves (androidx.core keeps android.support.v4.os.ResultReceiver
     * and friends on purpose, for IPC) must not be rewritten - AGP skips them too.
     */
    private static boolean usesSupportLibrary(File aar) throws IOException {
        byte[] needle = "android/support/".getBytes(StandardCharsets.US_ASCII);
        boolean mentions = false;
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                if (!e.getName().endsWith(".jar")) continue;
                try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                    ZipEntry c;
                    while ((c = jar.getNextEntry()) != null) {
                        if (c.getName().startsWith("androidx/")) return false;
                        if (!mentions && c.getName().endsWith(".class") && contains(readAll(jar), needle)) mentions = true;
                    }
                }
            }
        }
        return mentions;
    }

    private static byte[] readAll(InputStream s) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        s.transferTo(b);
        return b.toByteArray();
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }
}
