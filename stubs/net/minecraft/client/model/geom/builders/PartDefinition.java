// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;
import java.util.*;import net.minecraft.client.model.geom.*;public record PartDefinition(PartPose pose,Map<String,PartDefinition>children){
public PartDefinition addOrReplaceChild(String n,CubeListBuilder c,PartPose p){var d=new PartDefinition(p,new HashMap<>());children.put(n,d);return d;}public ModelPart bake(int w,int h){
var m=new HashMap<String,ModelPart>();children.forEach((k,c)->m.put(k,c.bake(w,h)));var p=new ModelPart(m);p.loadPose(pose);return p;}}
