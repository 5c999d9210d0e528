// Stand-in for MineColonies' citizen.
package com.minecolonies.api.entity.citizen;
import com.minecolonies.core.entity.citizen.citizenhandlers.*;import net.minecraft.world.entity.*;
/**
 * Concrete here; MineColonies' own class is abstract.
 */
public class AbstractEntityCitizen extends Mob{final CitizenColonyHandler h=new CitizenColonyHandler();public AbstractEntityCitizen(EntityType<? extends Mob> t,net.minecraft.world.level.Level l){super(t,l);}public CitizenColonyHandler getCitizenColonyHandler(){return h;}}
