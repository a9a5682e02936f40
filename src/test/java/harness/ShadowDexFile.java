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
        // The app's tables and the library's own (its interceptor service) sit in different folders.
        try {
            for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(ROUTES))) {
                if ("jar".equals(url.getProtocol())) {
                    java.net.JarURLConnection jar = (java.net.JarURLConnection) url.openConnection();
                    for (java.util.jar.JarEntry entry : Collections.list(jar.getJarFile().entries())) {
                        String entryName = entry.getName();
                        if (entryName.startsWith(ROUTES + "/") && entryName.endsWith(".class") && entryName.indexOf('/', ROUTES.length() + 1) < 0) {
                            names.add(entryName.substring(0, entryName.length() - 6).replace('/', '.'));
                        }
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
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
