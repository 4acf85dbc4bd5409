// Stand-in for the game SDK's DynamicLibraryLoader (nativelib): makes a class loader find the native libraries
// (.so) of a downloaded engine folder, by putting the folder first on its native library path.
package nativelib;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import dalvik.system.BaseDexClassLoader;

public class DynamicLibraryLoader {
    public static void loadDynamicLibrary(ClassLoader classLoader, File libraryDir)
            throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object pathList = field(BaseDexClassLoader.class, "pathList").get(classLoader);
        Class<?> pathListClass = pathList.getClass();
        @SuppressWarnings("unchecked")
        List<File> dirs = (List<File>) field(pathListClass, "nativeLibraryDirectories").get(pathList);
        dirs.remove(libraryDir);
        dirs.add(0, libraryDir);
        List<File> all = new ArrayList<>(dirs);
        @SuppressWarnings("unchecked")
        Collection<File> system = (Collection<File>) field(pathListClass, "systemNativeLibraryDirectories").get(pathList);
        all.addAll(system);
        Method make = pathListClass.getDeclaredMethod("makePathElements", List.class);
        make.setAccessible(true);
        field(pathListClass, "nativeLibraryPathElements").set(pathList, make.invoke(null, all));
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
