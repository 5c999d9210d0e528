package com.example.examplemod.compat;

import com.example.examplemod.ReturnByDeath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;

/** A mod reached by class name: handles resolved once; absent = not applicable; changed shape = one warning. */
public abstract class ReflectiveSnapshot implements IStorageSnapshot {
    public interface Handles {
        void resolve() throws Exception;
    }

    private final String name;
    private final Handles handles;
    private Boolean present;

    protected ReflectiveSnapshot(String name, Handles handles) {
        this.name = name;
        this.handles = handles;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public boolean isApplicable(ServerPlayer player) {
        if (present == null) present = resolve(name, handles);
        return present;
    }

    public static boolean resolve(String mod, Handles handles) {
        try {
            handles.resolve();
            return true;
        } catch (ClassNotFoundException absent) {
            return false;
        } catch (Throwable t) {
            ReturnByDeath.LOGGER.warn("[RBD] {} changed shape; it won't be rewound: {}", mod, t.toString());
            return false;
        }
    }

    /** m.invoke, throwing what the other mod threw rather than its wrapper. */
    public static Object call(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }
}
