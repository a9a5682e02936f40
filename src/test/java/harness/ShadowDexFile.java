package harness;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Robolectric runs the app from class folders, not from a dex file. ARouter finds its route tables
 * by reading the class names of the app's dex; here the "dex" lists the route tables that its
 * processor generated into the app's classes.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        try {
            return routeTables();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Enumeration<String> routeTables() throws IOException {
        List<String> names = new ArrayList<>();
        // The app's tables (a class folder) and ARouter's own (its interceptor and autowired
        // services, in the library's jar).
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                String jar = url.getPath().substring("file:".length(), url.getPath().indexOf('!'));
                try (JarFile file = new JarFile(URLDecoder.decode(jar, "UTF-8"))) {
                    for (JarEntry entry : Collections.list(file.entries())) {
                        String name = entry.getName();
                        if (name.startsWith(ROUTES + "/") && name.endsWith(".class") && name.indexOf('/', ROUTES.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
                continue;
            }
            File[] files = new File(url.getPath()).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".class")) {
                    names.add(ROUTES.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
