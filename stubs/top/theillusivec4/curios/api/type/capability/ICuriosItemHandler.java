// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;
import java.util.*;import net.minecraft.nbt.*;import net.minecraft.world.entity.*;import net.minecraft.world.item.*;
public interface ICuriosItemHandler{Tag writeTag();void readTag(Tag t);void reset();
class Slots implements ICuriosItemHandler{final LivingEntity e;public final Map<String,ItemStack> slots=new HashMap<>();Tag read;public Slots(LivingEntity e){this.e=e;}
/**
 * readTag only stores the tag and slots change on reset(); Curios's readTag loads them directly.
 */
public Tag writeTag(){var t=new CompoundTag();slots.forEach((k,s)->t.put(k,s.save(e.level().registryAccess())));return t;}public void readTag(Tag t){read=t;}
public void reset(){if(read instanceof CompoundTag t){slots.clear();for(var k:t.getAllKeys())slots.put(k,ItemStack.parseOptional(e.level().registryAccess(),t.getCompound(k)));}}}}
