// Stand-in for Sable's player-freezing mixin interface.
package dev.ryanhcode.sable.mixinterface.player_freezing;
import java.util.*;import org.joml.*;
public interface PlayerFreezeExtension{default UUID sable$getFrozenToSubLevel(){return Sable.TO.get(this);}default Vector3dc sable$getFrozenToSubLevelAnchor(){return Sable.AT.get(this);}
default void sable$freezeTo(UUID id,Vector3dc a){Sable.TO.put(this,id);Sable.AT.put(this,new Vector3d(a));}
default void sable$teleport(){var o=Sable.SUB_LEVELS.get(sable$getFrozenToSubLevel());var a=Sable.AT.get(this);if(o!=null)((net.minecraft.world.entity.Entity)this).teleportTo(o.x+a.x,o.y+a.y,o.z+a.z);}
class Sable{public static Map<UUID,Vector3d> SUB_LEVELS=new HashMap<>();static Map<Object,UUID> TO=new WeakHashMap<>();static Map<Object,Vector3d> AT=new WeakHashMap<>();}}
