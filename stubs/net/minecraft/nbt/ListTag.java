// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;
import java.util.*;
/**
 * Tags of mixed types are accepted, while Minecraft's ListTag refuses them.
 */
public class ListTag extends ArrayList<Tag> implements Tag{public byte getId(){return 9;}public byte getElementType(){return isEmpty()?0:get(0).getId();}
private Tag at(int i){return i>=0&&i<size()?get(i):null;}public CompoundTag getCompound(int i){return at(i) instanceof CompoundTag c?c:new CompoundTag();}public String getString(int i){return at(i) instanceof StringTag t?t.getAsString():"";}
public double getDouble(int i){return at(i) instanceof NumericTag t?t.getAsDouble():0;}
public ListTag copy(){ListTag c=new ListTag();forEach(t->c.add(t.copy()));return c;}}
