// Stand-in for Minecraft's SynchedEntityData: an empty builder.
package net.minecraft.network.syncher;
public class SynchedEntityData{public static class Builder{}}
