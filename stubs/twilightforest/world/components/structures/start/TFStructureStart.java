// Stand-in for Twilight Forest's TFStructureStart.
package twilightforest.world.components.structures.start;
public class TFStructureStart extends net.minecraft.world.level.levelgen.structure.StructureStart{public final int x,z;boolean conquered;public TFStructureStart(int x,int z){this.x=x;this.z=z;}
public boolean isConquered(){return conquered;}public void setConquered(boolean c,net.minecraft.world.level.LevelAccessor l){conquered=c;}}
