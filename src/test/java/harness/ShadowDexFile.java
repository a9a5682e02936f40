package harness;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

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
        List<String> names = new ArrayList<>();
        // Every class folder that holds route tables: the app's and ARouter's own (its services).
        Enumeration<URL> urls;
        try {
            urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        } catch (java.io.IOException e) {
            urls = Collections.emptyEnumeration();
        }
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                try (java.util.jar.JarFile jar = ((java.net.JarURLConnection) url.openConnection()).getJarFile()) {
                    for (java.util.jar.JarEntry entry : Collections.list(jar.entries())) {
                        String path = entry.getName();
                        if (path.startsWith(ROUTES + "/") && path.endsWith(".class") && path.indexOf('/', ROUTES.length() + 1) < 0) {
                            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
                        }
                    }
                } catch (java.io.IOException ignored) {
                    // an unreadable jar adds no route tables
                }
                continue;
            }
            File[] files = "file".equals(url.getProtocol()) ? new File(url.getPath()).listFiles() : null;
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
