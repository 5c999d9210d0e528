/*
 * Base for snapshots that reach another mod by reflection. The constructor runs the subclass's
 * lookup block once. On success, isApplicable is true for every player; a missing class makes it
 * false without a message, and any other failure logs one warning and makes it false. capture and
 * restore wrap the subclass's save and load and unwrap InvocationTargetException, so callers get
 * the exception the mod's own code threw.
 */
package com.example.examplemod.compat.impl;

import com.example.examplemod.ReturnByDeath;
import com.example.examplemod.compat.IStorageSnapshot;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/** A mod reached by reflection: absent = not applicable; changed shape = one warning. */
public abstract class ReflectiveSnapshot implements IStorageSnapshot {
    /**
     * The lookup block may throw anything, and resolve catches Throwable, so linkage errors from a
     * mod whose members differ also count as a failed lookup.
     */
    public interface Handles {
        void resolve() throws Exception;
    }

    private final String name;
    private final boolean present;

    ReflectiveSnapshot(String name, Handles handles) {
        this.name = name;
        // The shown subclasses keep their handles in static fields, so each new instance resolves
        // and overwrites them again.
        present = resolve(name, handles);
    }

    abstract void save(ServerPlayer player, CompoundTag tag) throws Exception;

    abstract void load(ServerPlayer player, CompoundTag tag) throws Exception;

    public String name() {
        return name;
    }

    public boolean isApplicable(ServerPlayer player) {
        return present;
    }

    public CompoundTag capture(ServerPlayer player) throws Exception {
        CompoundTag tag = new CompoundTag();
        try {
            save(player, tag);
        } catch (InvocationTargetException e) {
            // The cause is rethrown when it is an Exception; an Error cause, or no cause at all,
            // makes the wrapper itself the thrown exception.
            throw e.getCause() instanceof Exception c ? c : e;
        }
        return tag;
    }

    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        try {
            // load gets a copy, so a subclass that changes or keeps the tag cannot alter the
            // stored checkpoint.
            load(player, data.copy());
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception c ? c : e;
        }
    }

    public static boolean resolve(String mod, Handles handles) {
        try {
            handles.resolve();
            return true;
        } catch (Throwable t) {
            // ClassNotFoundException is taken to mean the mod is absent, so it is not logged.
            if (!(t instanceof ClassNotFoundException)) warn(mod + " changed shape; it won't be rewound", t);
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(String holder, String name) throws Exception {
        // Reads a public static field, so get receives null as its target object.
        return (T) Class.forName(holder).getField(name).get(null);
    }

    public static void warn(String what, Throwable t) {
        // For reflective calls the cause is logged rather than the wrapper; String.valueOf turns a
        // null cause into the text "null" instead of throwing.
        ReturnByDeath.LOGGER.warn("[RBD] {}: {}", what, String.valueOf(t instanceof InvocationTargetException ? t.getCause() : t));
    }
}
