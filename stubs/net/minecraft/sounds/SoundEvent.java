// Stand-in for Minecraft's SoundEvent.
package net.minecraft.sounds;
import net.minecraft.resources.*;
public record SoundEvent(ResourceLocation getLocation){public static SoundEvent createVariableRangeEvent(ResourceLocation r){return new SoundEvent(r);}}
