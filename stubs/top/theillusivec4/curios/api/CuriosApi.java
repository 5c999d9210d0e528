// Stand-in for Curios' API.
package top.theillusivec4.curios.api;
import java.util.*;import net.minecraft.world.entity.*;import top.theillusivec4.curios.api.type.capability.*;
public class CuriosApi{static Map<UUID,ICuriosItemHandler> M=new HashMap<>();
/**
 * Never empty here, unlike Curios.
 */
public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity e){return Optional.of(M.computeIfAbsent(e.getUUID(),k->new ICuriosItemHandler.Slots(e)));}}
