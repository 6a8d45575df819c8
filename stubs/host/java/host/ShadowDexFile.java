package host;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's part of the host, not app code: a phone's runtime lists the classes of the APK's dex
 * files, and ARouter (ClassUtils.getFileNameByPackageName over ApplicationInfo.sourceDir) finds its
 * generated route tables that way. Here a DexFile, whatever file it is opened on, lists the compiled
 * classes of the class path's directories (target/classes, target/test-classes); ARouter keeps those
 * under the package it asks for. Registered with shadows= in src/test/resources/robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * The file name is ignored, while DexFile itself opens that file and throws IOException when
     * it cannot.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(roots)) {
            if (!"file".equals(url.getProtocol())) continue;
            Path root = Paths.get(new File(url.getPath()).getAbsolutePath());
            try (Stream<Path> files = Files.walk(root)) {
                names.addAll(files.map(p -> root.relativize(p).toString())
                        .filter(n -> n.endsWith(".class"))
                        .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.'))
                        .collect(Collectors.toList()));
            }
        }
        return Collections.enumeration(names);
    }
}
