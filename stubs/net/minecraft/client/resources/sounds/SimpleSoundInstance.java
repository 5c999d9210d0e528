// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;
public record SimpleSoundInstance(net.minecraft.resources.ResourceLocation getLocation){
/**
 * The pitch is ignored here.
 */
public static SimpleSoundInstance forUI(net.minecraft.sounds.SoundEvent s,float pitch){return new SimpleSoundInstance(s.getLocation());}}
