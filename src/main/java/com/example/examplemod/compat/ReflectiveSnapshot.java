package com.example.examplemod.compat;

import com.example.examplemod.ReturnByDeath;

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

    public String name() {
        return name;
    }

    public boolean isApplicable(ServerPlayer player) {
        if (present == null) present = resolve(name, handles);
        return present;
    }

    public static boolean resolve(String mod, Handles handles) {
        try {
            handles.resolve();
            return true;
        } catch (Throwable t) {
            if (!(t instanceof ClassNotFoundException)) ReturnByDeath.LOGGER.warn("[RBD] {} changed shape; it won't be rewound: {}", mod, t.toString());
            return false;
        }
    }
}
