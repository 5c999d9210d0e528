// Stand-in for Minecraft's server commands: the few the host offers, plus its views.
package net.minecraft.server.commands;
import com.mojang.brigadier.CommandDispatcher;import com.mojang.brigadier.arguments.StringArgumentType;import java.util.*;import net.minecraft.commands.*;import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.network.chat.Component;import net.minecraft.resources.*;import net.minecraft.server.Main;import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;import net.minecraft.world.entity.player.Player;import net.minecraft.world.item.ItemStack;import net.minecraft.world.level.GameRules;import net.minecraft.world.level.block.state.BlockState;import net.minecraft.world.phys.*;
@SuppressWarnings({"unchecked","rawtypes"})public class HostCommands{interface Cmd{Object run(CommandSourceStack s,String[] a)throws Exception;}
static void reg(CommandDispatcher<CommandSourceStack> d,String n,Cmd c){d.register(Commands.literal(n).executes(x->run(c,x.getSource(),"")).then(Commands.argument("a",StringArgumentType.greedyString()).executes(x->run(c,x.getSource(),StringArgumentType.getString(x,"a")))));}
static int run(Cmd c,CommandSourceStack s,String a){Object m;try{m=c.run(s,a.isBlank()?new String[0]:a.trim().split(" +"));}catch(Exception e){m="Failed: "+e;}s.sendFailure(Component.literal(""+m));return 1;}
static double c(String v,double b){return v.startsWith("~")?b+(v.length()>1?Double.parseDouble(v.substring(1)):0):Double.parseDouble(v);}
static Vec3 v(CommandSourceStack s,String[] a,int i){Vec3 p=s.getPosition();return a.length<i+3?p:new Vec3(c(a[i],p.x),c(a[i+1],p.y),c(a[i+2],p.z));}
static BlockPos b(CommandSourceStack s,String[] a,int i){Vec3 p=v(s,a,i);return BlockPos.containing(p.x,p.y,p.z);}static ResourceLocation r(String s){return ResourceLocation.parse(s);}
static List<Entity> t(CommandSourceStack s,String[] a,int i){List<Entity> l=EntityArgument.select(s,a.length>i?a[i]:"@s");if(l.isEmpty())throw new IllegalArgumentException("No entity was found");return l;}
static String n(Entity e){return e instanceof Player p?p.getGameProfile().getName():EntityType.getKey(e.getType())+" "+e.getUUID();}
static String f(Entity e){return n(e)+String.format(Locale.ROOT," (%.2f, %.2f, %.2f) in ",e.getX(),e.getY(),e.getZ())+e.level().dimension().location()+(e instanceof LivingEntity l?" health "+l.getHealth():"")+(e.isPassenger()?" riding "+e.getVehicle().getUUID():"");}
static BlockState state(String s){String[] p=s.split("[\\[\\],=]");BlockState st=BuiltInRegistries.BLOCK.get(r(p[0])).defaultBlockState();
for(int i=1;i+1<p.length;i+=2){var q=(net.minecraft.world.level.block.state.properties.Property)st.getBlock().getStateDefinition().getProperty(p[i]);st=st.setValue(q,(Comparable)q.getValue(p[i+1]).get());}return st;}
public static void register(CommandDispatcher<CommandSourceStack> d){
reg(d,"setblock",(s,a)->s.getLevel().setBlock(b(s,a,0),state(a[3]),3));
reg(d,"summon",(s,a)->{Entity e=EntityType.byString(a[0]).get().create(s.getLevel());Vec3 p=v(s,a,1);e.moveTo(p.x,p.y,p.z,0,0);return s.getLevel().addFreshEntity(e)?"Summoned new "+n(e):"Unable to summon entity";});
reg(d,"kill",(s,a)->{List<Entity> l=t(s,a,0);l.forEach(Entity::kill);return "Killed "+l.size()+" entities";});
reg(d,"damage",(s,a)->{for(Entity e:t(s,a,0)){var x=e.damageSources();e.hurt(a.length<3?x.generic():a[2].equals("fall")?x.fall():x.fellOutOfWorld(),Float.parseFloat(a[1]));}return "Applied "+a[1]+" damage";});
reg(d,"give",(s,a)->{for(Entity e:t(s,a,0))((Player)e).getInventory().add(new ItemStack(BuiltInRegistries.ITEM.get(r(a[1])),a.length>2?Integer.parseInt(a[2]):1));return "Gave "+a[1];});
reg(d,"clear",(s,a)->{for(Entity e:t(s,a,0))((Player)e).getInventory().clearContent();return "Cleared";});
reg(d,"gamerule",(s,a)->{for(var k:GameRules.GAME_RULE_TYPES.keySet())if(k.getId().equals(a[0]))((GameRules.BooleanValue)s.getLevel().getGameRules().getRule((GameRules.Key)k)).set(Boolean.parseBoolean(a[1]),s.getServer());return "Gamerule "+a[0]+" is now set to: "+a[1];});
reg(d,"time",(s,a)->{for(ServerLevel l:s.getServer().getAllLevels())l.setDayTime(Long.parseLong(a[1]));return "Set the time to "+a[1];});
reg(d,"weather",(s,a)->{boolean c=a[0].equals("clear");s.getLevel().setWeatherParameters(c?6000:0,c?0:6000,!c,a[0].equals("thunder"));return "Set the weather to "+a[0];});
reg(d,"ride",(s,a)->t(s,a,0).get(0).startRiding(t(s,a,2).get(0),true));
reg(d,"use",(s,a)->{ServerPlayer p=s.getPlayerOrException();BlockPos b=b(s,a,0);var h=new BlockHitResult(Vec3.atCenterOf(b),Direction.UP,b,false);
return net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(p,b,h)).isCanceled()?"Cancelled":p.level().getBlockState(b).useWithoutItem(p.level(),p,h);});
reg(d,"particle",(s,a)->{Vec3 p=v(s,a,1);return s.getLevel().sendParticles((net.minecraft.core.particles.ParticleOptions)BuiltInRegistries.PARTICLE_TYPE.get(r(a[0])),p.x,p.y,p.z,1,0,0,0,0);});
reg(d,"tp",(s,a)->{int o=a[0].matches("~?-?[\\d.]*")?0:1;Vec3 p=v(s,a,o);for(Entity e:o>0?t(s,a,0):List.of(s.getEntity())){ServerLevel l=a.length>o+3?s.getServer().getLevel(ResourceKey.create(Registries.DIMENSION,r(a[o+3]))):(ServerLevel)e.level();
if(e instanceof ServerPlayer sp)sp.teleportTo(l,p.x,p.y,p.z,e.getYRot(),e.getXRot());else e.teleportTo(p.x,p.y,p.z);}return "Teleported to "+p;});
reg(d,"spawnpoint",(s,a)->{ServerPlayer p=s.getPlayerOrException();BlockPos b=b(s,a,0);p.setRespawnPosition(p.level().dimension(),b,0,true,false);return "Set spawn point to "+b.toShortString();});
reg(d,"advancement",(s,a)->{var h=s.getServer().getAdvancements().get(r(a[2]));for(Entity e:t(s,a,1))for(String c:h.value().criteria())if(a[0].equals("grant"))((ServerPlayer)e).getAdvancements().award(h,c);else((ServerPlayer)e).getAdvancements().revoke(h,c);return a[0]+" "+h.id();});
reg(d,"block",(s,a)->{BlockPos b=b(s,a,0);var be=s.getLevel().getBlockEntity(b);return s.getLevel().getBlockState(b)+(be==null?"":" "+be.saveWithFullMetadata(s.getLevel().registryAccess()));});
reg(d,"entities",(s,a)->{String o="Entities:";for(ServerLevel l:s.getServer().getAllLevels())for(Entity e:l.getAllEntities())o+="\n "+f(e);return o;});
reg(d,"player",(s,a)->{ServerPlayer p=s.getPlayerOrException();String o=f(p)+" spawn "+p.getRespawnPosition()+" "+p.getRespawnDimension().location();for(ItemStack i:p.getInventory().items)if(!i.isEmpty())o+="\n "+i.getCount()+" "+BuiltInRegistries.ITEM.getKey(i.getItem());return o;});
reg(d,"modconfig",(s,a)->{var c=net.neoforged.fml.ModList.get().getModContainerById(a[0]).get();net.minecraft.client.Minecraft.getInstance().setScreen(c.getCustomExtension(net.neoforged.neoforge.client.gui.IConfigScreenFactory.class).get().createScreen(c,null));return a[0];});
reg(d,"tick",(s,a)->{for(int i=Integer.parseInt(a[0]);i>0;i--)Main.tick(s.getServer());return "Ran "+a[0]+" ticks";});
reg(d,"stop",(s,a)->{s.getServer().halt(false);return "Stopping the server";});}}
