// Stand-in for Epic Fight's capabilities.
package yesman.epicfight.world.capabilities;
import java.util.*;import net.minecraft.world.entity.*;import yesman.epicfight.world.capabilities.entitypatch.player.*;
public class EpicFightCapabilities{static Map<UUID,Object> P=new HashMap<>();
/**
 * Every entity gets a ServerPlayerPatch in this stub; Epic Fight gives null where no patch exists.
 */
public static <T> T getEntityPatch(Entity e,Class<T> c){var p=P.computeIfAbsent(e.getUUID(),k->new ServerPlayerPatch());return c.isInstance(p)?c.cast(p):null;}}
