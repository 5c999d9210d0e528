// Stand-in for Epic Fight's capabilities.
package yesman.epicfight.world.capabilities;
import java.util.*;import net.minecraft.world.entity.Entity;import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
public class EpicFightCapabilities{static Map<UUID,Object> P=new HashMap<>();
public static <T> T getEntityPatch(Entity e,Class<T> c){Object p=e instanceof net.minecraft.world.entity.player.Player?P.computeIfAbsent(e.getUUID(),k->new ServerPlayerPatch()):null;return c.isInstance(p)?c.cast(p):null;}}
