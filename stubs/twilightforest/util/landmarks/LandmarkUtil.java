// Stand-in for Twilight Forest's LandmarkUtil: the landmark nearest a chunk, within 8 chunks.
package twilightforest.util.landmarks;
import java.util.*;import net.minecraft.world.level.LevelAccessor;import net.minecraft.world.level.levelgen.structure.StructureStart;import twilightforest.world.components.structures.start.TFStructureStart;
public class LandmarkUtil{public static final List<TFStructureStart> STARTS=new ArrayList<>();
public static Optional<StructureStart> locateNearestLandmarkStart(LevelAccessor l,int x,int z){return STARTS.stream().filter(s->Math.max(Math.abs(s.x-x),Math.abs(s.z-z))<=8)
.min(Comparator.comparingInt(s->Math.abs(s.x-x)+Math.abs(s.z-z))).map(StructureStart.class::cast);}}
