/*
 * Collects top-level class names from an APK's dex entries that start with a package prefix or end
 * with TestView, and adds them to the caller's list.
 */
package app.test;

import app.log.Logger;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;

/**
 * 测试用例查找器
 */

public final class TestClassFinder {
    public static void findTestClasses(String apk,  String pkg, List<String> outPut) throws IOException {
        DexFile dexfile=null;
        try {
            dexfile = new DexFile(apk);
            Enumeration<String> e = dexfile.entries();
            while (e.hasMoreElements()) {
                String className = e.nextElement();
                // With pkg "app", app.test.Foo and x.LoginTestView are kept, but app.test.Foo$1 is
                // dropped as a nested class.
                if ((className.startsWith(pkg) ||className.endsWith("TestView")) && isTopLevelClass(className)) {
                    outPut.add(className);
                }
            }
        }catch (IOException e){
            Logger.logException("Error finding classes at apk path: " + apk, e);
        }
        if(dexfile!=null){
            dexfile.close();
        }

        // 未找到时使用默认的测试类
        if(outPut.size()==0){
            outPut.add("com.sgcc.property.test.PatroTestView");
            outPut.add("com.sgcc.property.test.IRecyclerViewTestView");
            outPut.add("com.sgcc.property.test.WidgetTestView");
        }

    }

    public static boolean isTopLevelClass(String className) {
        return className.indexOf('$') < 0;
    }
}
