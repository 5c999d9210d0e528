// Stand-in for Epic Fight's ServerPlayerPatch.
package yesman.epicfight.world.capabilities.entitypatch.player;
public class ServerPlayerPatch{float s=15;public float getStamina(){return s;}public void setStamina(float v){s=v;}}
