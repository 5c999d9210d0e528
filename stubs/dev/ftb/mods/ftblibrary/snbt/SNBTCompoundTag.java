// Stand-in for FTB Library's SNBTCompoundTag.
package dev.ftb.mods.ftblibrary.snbt;
import net.minecraft.nbt.*;
public class SNBTCompoundTag extends CompoundTag{public static SNBTCompoundTag of(Tag t){var s=new SNBTCompoundTag();if(t instanceof CompoundTag c)s.merge(c);return s;}}
