// Stand-in for Sable's player-freezing mixin interface (ServerPlayer implements it); state in Sable.
package dev.ryanhcode.sable.mixinterface.player_freezing;
import java.util.*;import net.minecraft.world.entity.Entity;import org.joml.*;
public interface PlayerFreezeExtension{
default UUID sable$getFrozenToSubLevel(){Object[] f=Sable.FROZEN.get(this);return f==null?null:(UUID)f[0];}
default Vector3dc sable$getFrozenToSubLevelAnchor(){Object[] f=Sable.FROZEN.get(this);return f==null?null:(Vector3d)f[1];}
default void sable$freezeTo(UUID id,Vector3dc a){Sable.FROZEN.put(this,new Object[]{id,new Vector3d(a)});}
default void sable$teleport(){Object[] f=Sable.FROZEN.get(this);Vector3d o=f==null?null:Sable.SUB_LEVELS.get(f[0]);if(o!=null&&this instanceof Entity e){o=o.add((Vector3d)f[1],new Vector3d());e.teleportTo(o.x,o.y,o.z);}}
/** Stand-in for Sable itself: sub-level id -> origin in the world; player -> {sub-level id, anchor}. */
class Sable{public static final Map<UUID,Vector3d> SUB_LEVELS=new HashMap<>();public static final Map<Object,Object[]> FROZEN=new WeakHashMap<>();}}
