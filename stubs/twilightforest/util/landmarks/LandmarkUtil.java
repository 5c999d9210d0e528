// Stand-in for Twilight Forest's LandmarkUtil.
package twilightforest.util.landmarks;
import java.util.*;import net.minecraft.world.level.levelgen.structure.*;import twilightforest.world.components.structures.start.*;
public class LandmarkUtil{public static final List<TFStructureStart> STARTS=new ArrayList<>();
public static Optional<StructureStart> locateNearestLandmarkStart(net.minecraft.world.level.LevelAccessor l,int x,int z){return STARTS.stream().filter(s->Math.abs(s.x-x)<9&&Math.abs(s.z-z)<9).findFirst().map(s->s);}}
