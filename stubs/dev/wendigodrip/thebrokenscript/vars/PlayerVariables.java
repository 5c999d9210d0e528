// Stand-in for The Broken Script's PlayerVariables.
package dev.wendigodrip.thebrokenscript.vars;
import net.minecraft.core.*;import net.minecraft.nbt.*;
public class PlayerVariables{public double sanity=100;public Tag serializeNBT(HolderLookup.Provider p){return new NumericTag(sanity);}
public void deserializeNBT(HolderLookup.Provider p,Tag t){sanity=((NumericTag)t).getAsDouble();}public void syncPlayerVariables(net.minecraft.world.entity.Entity e){}}
