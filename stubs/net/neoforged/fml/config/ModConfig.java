// Stand-in for FML's ModConfig: only its Type.
package net.neoforged.fml.config;
public final class ModConfig{public enum Type{COMMON,CLIENT,SERVER,STARTUP;public String extension(){return name().toLowerCase();}}}
