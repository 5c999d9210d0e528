// Stand-in for Epic Fight's ServerPlayerPatch: stamina 0..15.
package yesman.epicfight.world.capabilities.entitypatch.player;
public class ServerPlayerPatch{float s=15;public float getStamina(){return s;}public void setStamina(float v){s=Math.max(0,Math.min(v,15));}}
